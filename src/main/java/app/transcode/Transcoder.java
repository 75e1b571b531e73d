/*
 * Converts one resource into another under the given load options.
 */
package app.transcode;

import engine.Resource;

import load.Options;

public interface Transcoder {
    Resource transcode(Resource resource, Options options);
}
