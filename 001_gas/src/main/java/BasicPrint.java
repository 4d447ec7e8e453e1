import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComponent;

/**
 * Printable that reports a single page and shifts the graphics held from construction, not the one
 * passed to print, to the imageable origin.
 */
class BasicPrint extends JComponent implements Printable
{   

    Graphics2D g2d;
    /**
     * Constructor for objects of class BasicPrint
     */
    public BasicPrint(Graphics g1)
    {   g2d=(Graphics2D)g1;
        
    }

    public int print(Graphics g, PageFormat pf, int pageIndex)
    {   
        
        // Only page zero exists, so any later index ends the job.
        if (pageIndex>0) {return NO_SUCH_PAGE;};
        double x0,y0;
        x0=pf.getImageableX();
        y0=pf.getImageableY();
        g2d.translate(x0,y0);
        
        return PAGE_EXISTS;
    }

}
