package app.spherical;

/**
 * Receives the device orientation: the roll in radians and the 4x4 rotation matrix.
 */
public interface OrientationListener {
    /**
     * A 4x4 matrix is 16 floats, so expect an array of that length.
     */
    void setOrientation(float roll, float[] orientationMatrix);
}
