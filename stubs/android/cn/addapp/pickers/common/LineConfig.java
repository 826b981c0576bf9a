// Stand-in for cn.addapp.pickers' LineConfig: colour and alpha of the lines between picker items.
package cn.addapp.pickers.common;

public class LineConfig {
    private int color = 0xFFDDDDDD, alpha = 255;

    public void setColor(int color) { this.color = color; }
    public void setAlpha(int alpha) { this.alpha = alpha; }
    public int getColor() { return color; }
    public int getAlpha() { return alpha; }
}
