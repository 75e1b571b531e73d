// Stand-in for the media player's default load control.
package media;

public class LoadController {
}
