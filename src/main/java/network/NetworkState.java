/*
 * Marker type for the network state handed to tabs and their clients.
 */
package network;

public interface NetworkState {
}
