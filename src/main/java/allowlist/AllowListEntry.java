/*
 * One allow-list row held as a value: its url and created value.
 */
package allowlist;

public final class AllowListEntry {
    public final String url;
    public final long created;

    public AllowListEntry(String url, long created) {
        this.url = url;
        this.created = created;
    }
}
