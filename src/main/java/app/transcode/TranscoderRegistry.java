/*
 * Keeps an ordered list of entries and answers class-based lookups, with each lookup synchronized
 * on the registry. When the target type is already assignable from the source type, transcoder
 * lookup returns the pass-through BufferTranscoder.IDENTITY. Otherwise entries are scanned in
 * insertion order, and an entry matches when its source accepts the requested source and its
 * target fits the requested target. The same list is also read as FactoryBinding decoders or as
 * "key=value" strings, so an instance must hold only the element type that its callers cast to.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;

import load.Decoder;

import app.reflect.FactoryBinding;

public final class TranscoderRegistry {
    public final int kind;
    public final ArrayList entries;

    public TranscoderRegistry(int kind) {
        this.kind = kind;
        // Every kind starts with an empty list. Kind affects only toString.
        switch (kind) {

            case 1: {
                this.entries = new ArrayList<>();
                break;
            }

            case 2: {
                this.entries = new ArrayList<>();
                break;
            }

            default: {
               this.entries = new ArrayList<>();
               break;
            }
        }
    }

    public final void appendKeyValue(Object value, String key) {
        // Appends a string, so a registry filled this way cannot serve transcoder or decoder
        // lookups.
        this.entries.add(key + "=" + value);
    }

    public synchronized Transcoder getTranscoder(Class sourceClass, Class targetClass) {
        boolean assignable;
        if (targetClass.isAssignableFrom(sourceClass)) {
            assignable = true;
        } else {
            assignable = false;
        }

        if (assignable) {
            return BufferTranscoder.IDENTITY;
        } else {
            // The first match wins, so earlier registrations take priority. If nothing matches,
            // IllegalArgumentException is thrown naming both classes.
            Iterator iterator = this.entries.iterator();

            TranscoderEntry entry;
            do {
                if (iterator.hasNext()) {
                    entry = (TranscoderEntry)iterator.next();
                    boolean matches;
                    if (entry.sourceClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.targetClass)) {
                        matches = true;
                    } else {
                        matches = false;
                    }

                    if (!matches) {
                        continue;
                    }
                } else {
                    StringBuilder message = new StringBuilder("No transcoder registered to transcode from ");
                    message.append(sourceClass);
                    message.append(" to ");
                    message.append(targetClass);
                    throw new IllegalArgumentException(message.toString());
                }

                return entry.transcoder;
            } while(true);
        }
    }

    public final synchronized ArrayList getTranscodeTypes(Class sourceClass, Class targetClass) {
        ArrayList types = new ArrayList();
        boolean assignable;
        if (targetClass.isAssignableFrom(sourceClass)) {
            assignable = true;
        } else {
            assignable = false;
        }

        // Collects the distinct target classes of all matching entries in registration order.
        // Example: entries String→Integer and CharSequence→Integer, queried with String→Number,
        // give [Integer] once.
        if (assignable) {
            types.add(targetClass);
            return types;
        } else {
            Iterator iterator = this.entries.iterator();

            while (iterator.hasNext()) {
                TranscoderEntry entry = (TranscoderEntry)iterator.next();
                boolean matches;
                if (entry.sourceClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.targetClass)) {
                    matches = true;
                } else {
                    matches = false;
                }

                if (matches && !types.contains(entry.targetClass)) {
                    types.add(entry.targetClass);
                }
            }
        }
        return types;
    }

    /**
     * Returns the loader of the first binding whose type equals the given type or is a supertype
     * of it, or null when none matches.
     */
    public final synchronized Decoder getDecoder(Class type) {
        int size = this.entries.size();

        for (int i = 0; i < size; i++) {
            FactoryBinding binding = (FactoryBinding) this.entries.get(i);
            if (binding.type.isAssignableFrom(type)) {
                return binding.loader;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Kind 2 prints its entries, for example [a=1, b=2] after appendKeyValue(1, "a") and
        // appendKeyValue(2, "b"). Other kinds use Object's default toString.
        switch (this.kind) {

            default:
                return super.toString();

            case 2:
                return this.entries.toString();
        }
    }
}
