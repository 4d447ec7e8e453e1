import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComponent;

/**
 * Printable that reports a single page and draws the plot, at the window's size, on the graphics
 * passed to print, shifted to the imageable origin.
 */
class BasicPrint extends JComponent implements Printable
{   

    Plot plot;
    int width,height;
    /**
     * Constructor for objects of class BasicPrint
     */
    public BasicPrint(Plot p, int w, int h)
    {   plot=p; width=w; height=h;
        
    }

    public int print(Graphics g, PageFormat pf, int pageIndex)
    {   
        
        // Only page zero exists, so any later index ends the job.
        if (pageIndex>0) {return NO_SUCH_PAGE;};
        double x0,y0;
        x0=pf.getImageableX();
        y0=pf.getImageableY();
        Graphics2D g2d=(Graphics2D)g;
        g2d.translate(x0,y0);
        plot.draw(g2d,width,height);
        
        return PAGE_EXISTS;
    }

}
