/*
 * Screen width, height and density, passed to getConfig2 and openTutorial.
 */
package app.data.model;

public class ScreenSize {

    public final int width;
    public final int height;
    public final int density;

    public ScreenSize(int width, int height, int density) {

        this.width = width;
        this.height = height;
        this.density = density;
    }

    @Override
    public String toString() {
        // For example, width 1080, height 1920 and density 3 give "1080x1920-3dp".
        return width + "x" + height + "-" + density + "dp";
    }
}
