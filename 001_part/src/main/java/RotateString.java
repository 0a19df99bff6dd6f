import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * A class used for drawing rotated string on the screen.
 */
class RotateString {

  /*
   * Method to draw rotated string.
   */
  public static synchronized void draw(final Graphics2D g,
  final String str, final int x, final int y, final double angle,
  final Component c) {

    // 表示文字列のサイズを獲得する
    FontMetrics fm = g.getFontMetrics();
    int w = fm.stringWidth(str);
    final int ascent = fm.getMaxAscent();
    final int h = ascent + fm.getMaxDescent();

    // 文字列を描くための master image を作る
    final Image base_image = c.createImage(w, h);
    final Graphics base_g = base_image.getGraphics();
    base_g.setColor(Color.black);
    base_g.fillRect(0, 0, w, h);
    base_g.setColor(Color.white);
    base_g.drawString(str, 0, ascent);

    // Master image をラスター化する
    new ImagePixel(base_image, c);

    // master graphics を破棄する
    base_g.dispose();

    // ImagePixel からラスタを獲得する
    final int[] raster = ImagePixel.raster;

    final double sin = Math.sin(angle);
    final double cos = Math.cos(angle);

    // 表示原点
    double xoff = -ascent * Math.sin(angle) + x + 0.5;
    double yoff = -ascent * Math.cos(angle) + y + 0.5;

    // 表示
    int idx = 0;
    for (int sy = 0; sy < h; sy++) {
      final double tx_offset = sin * sy + xoff;
      final double ty_offset = cos * sy + yoff;
      for (int sx = 0; sx < w; sx++) {
        if (raster[idx++] != 0xffffffff) continue;
        final int tx = (int)(cos * sx + tx_offset);
        final int ty = (int)(ty_offset - sin * sx);
        g.drawLine(tx, ty, tx, ty);
      }
    }
  } // public static synchronized void draw()

} // class RotateString

/* end of RotateString.java */
