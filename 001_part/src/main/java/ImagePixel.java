/*
 * Copies every pixel of an image into the static raster array as ARGB ints, row by row, so pixel
 * (x,y) sits at index y*width+x; each new instance replaces the array.
 */
import java.awt.Component;
import java.awt.Image;
import java.awt.image.PixelGrabber;

// ***************************************************
//  ImagePixel
//    イメージの全画素(ARGB、行順)を raster に取り出す
// ***************************************************
public class ImagePixel {
	public static int[] raster;

	public ImagePixel(Image img, Component c){
		int w = img.getWidth(c);
		int h = img.getHeight(c);
		raster = new int[w * h];
		try {
			new PixelGrabber(img, 0, 0, w, h, raster, 0, w).grabPixels();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
