/*
 * Draws a line chart of two y series against a shared x series, scaled into the area inside fixed
 * margins, with arrowed axes, end-value labels, a legend and a gray marker whose interpolated
 * values are written below the chart. The constructors copy the input arrays, so callers may
 * refill theirs afterwards. draw reads y1, so it needs the four-argument constructor, and it needs
 * at least two points. Callers set displayx before draw to move the marker.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.text.NumberFormat;

class Plot
{   

    int size;
    double[] x;
    double[] y;
    double[] x1;
    double[] y1;
    int margx=65;
    int margy=120;
    /**
     * Marker position in window pixels, starting 30 pixels right of the left axis.
     */
    int displayx=margx+30;

    public Plot(int inpsize, double[] inpx, double[] inpy)
    {
        // Copies only the first inpsize values, so the inputs must be at least that long; y1 stays
        // null with this constructor.
        size=inpsize;
        x = new double[size];
        y = new double[size];
        for(int i=0; i<size; i++){
            x[i]=inpx[i]; y[i]=inpy[i];};
    }
    public Plot(int inpsize, double[] inpx, double[] inpy, double[] yextra1)
    {
        size=inpsize;
        x = new double[size];
        y = new double[size];
        x1 = new double[size];
        y1 = new double[size];
        for(int i=0; i<size; i++){
            x[i]=inpx[i]; y[i]=inpy[i]; y1[i]=yextra1[i];};
    }

    public void draw(Graphics g, int width, int height)
    {   NumberFormat fm1=NumberFormat.getNumberInstance();
        NumberFormat fm2=NumberFormat.getNumberInstance();
        NumberFormat fm3=NumberFormat.getNumberInstance();
        fm1.setMaximumFractionDigits(1);
        fm2.setMaximumFractionDigits(2);
        fm3.setMaximumFractionDigits(3);
        // With a 500 by 500 window this leaves a 370 by 260 plot area.
        int plotwidth=width-2*margx;
        int plotheight=height-2*margy;
        g.setColor(Color.white);
        g.fillRect(margx,margy,plotwidth,plotheight);
        g.setColor(Color.black);
        // The left axis runs from the bottom of the area to 10 pixels above its top, where the
        // arrowhead drawn below meets it.
        g.drawLine(margx,height-margy,margx,margy-10);
        g.drawLine(margx,margy,plotwidth+margx,margy);
        
        //axises and arrows
        int deviation=20;
        int deviation2=10;
        g.drawLine(width-margx,margy,width-margx,height-margy);
        g.drawLine(margx-deviation/4,margy+deviation/4-deviation2,margx,margy-deviation2);
        g.drawLine(margx+deviation/4,margy+deviation/4-deviation2,margx,margy-deviation2);
        // The bottom axis extends 20 pixels past the right edge to leave room for its arrowhead.
        g.drawLine(margx,height-margy,width-margx+deviation,height-margy);
        g.drawLine(width-margx-deviation/4+deviation,height-margy+deviation/4,
                width-margx+deviation,height-margy);
        g.drawLine(width-margx-deviation/4+deviation,height-margy-deviation/4,
                width-margx+deviation,height-margy);
        
        //find min and max
        double ymin;
        double ymax;
    // The range comes only from the first and last points of both series; whether y rises from
    // first to last point decides which end supplies the maximum.
    if(y[size-1]>y[0]){
        ymin=Math.min(y[0],y1[0]);
        ymax=Math.max(y[size-1],y1[size-1]);
    }
    else {
        ymax=Math.max(y[0],y1[0]); 
        ymin=Math.min(y[size-1],y1[size-1]);
    }
    //print values
        String minstring; 
        String maxstring;
        // Values above 2 get at most one decimal, smaller ones at most two, for example 4.5 or
        // 1.69.
        if(ymin>2) {
            minstring=fm1.format(ymin);
            maxstring=fm1.format(ymax);
        }
        else {
            minstring=fm2.format(ymin);
            maxstring=fm2.format(ymax);
        };
            //the imperfect gas curve
            for(int i=0;i<size-1; i++){
                if(y[size-1]>y[0]){
                // Point i sits at margx + i*plotwidth/(size-1) with integer division, so for 370
                // pixels and 20 points point 1 is at 65+19 = 84; ymin maps to the bottom edge and
                // ymax to the top.
                g.drawLine(margx+i*plotwidth/(size-1),height-margy-(int)(plotheight*(y[i]-ymin)/(ymax-ymin)),
                margx+(i+1)*plotwidth/(size-1),height-margy-(int)(plotheight*(y[i+1]-ymin)/(ymax-ymin)));
                }
                else {
                g.drawLine(margx+i*plotwidth/(size-1),height-margy-(int)(plotheight*(y[i]-ymin)/(ymax-ymin)),
                margx+(i+1)*plotwidth/(size-1),height-margy-(int)(plotheight*(y[i+1]-ymin)/(ymax-ymin)));
                };
            };
            
        //extra axis labels
                g.drawString(""+x[size-1],plotwidth+margx-10,height-margy+20);
                g.drawString(""+x[0],margx-10,height-margy+20);
                g.drawString(minstring,margx-50,height-margy);
                g.drawString(maxstring,margx-50,margy+5);
            
            //the perfect gas curve
            g.setColor(Color.red);
            for(int i=0;i<size-1; i++){
                if(y[size-1]>y[0]){
                g.drawLine(margx+i*plotwidth/(size-1),height-margy-(int)(plotheight*(y1[i]-ymin)/(ymax-ymin)),
                margx+(i+1)*plotwidth/(size-1),height-margy-(int)(plotheight*(y1[i+1]-ymin)/(ymax-ymin)));
                }
                else {
                g.drawLine(margx+i*plotwidth/(size-1),height-margy-(int)(plotheight*(y1[i]-ymin)/(ymax-ymin)),
                margx+(i+1)*plotwidth/(size-1),height-margy-(int)(plotheight*(y1[i+1]-ymin)/(ymax-ymin)));
                };
            };
            
            
            //legend
            g.drawLine(margx+15,margy+10,margx+30,margy+10);
            
            g.drawString("Perfect Gas", margx+40, margy+15);
            g.setColor(Color.black);
            g.drawLine(margx+15,margy+30,margx+30,margy+30);
            g.drawString("Imperfect Gas", margx+40, margy+35);
            g.setColor(Color.gray);
            //marking position x
                g.drawLine(displayx,plotheight+margy,displayx,margy);
                // Linear interpolation at the marker. With displayx 95, margx 65 and plotwidth
                // 370, 30/370*19 is about 1.54, giving position 1 and fraction 0.54. Outside the
                // plot, position is held to the end segment, which then extends linearly.
                double xx=x[0]+(double)(displayx-margx)/plotwidth*(x[size-1]-x[0]);
                int position=(int)(((double)(displayx-margx)/plotwidth)*(size-1));
                position=Math.max(0,Math.min(position,size-2));
                double fraction=(double)(displayx-margx)/plotwidth*(size-1)-position;
                // After the clamp position+1 is at most size-1, so both series are read inside
                // their bounds.
                double yy=y[position]+(y[position+1]-y[position])*fraction;
                double yextra2=y1[position]+(y1[position+1]-y1[position])*fraction;
                g.drawString("x="+fm3.format(xx)+",  y(Imperfect)= "+fm3.format(yy)+",  y(Perfect)= "+fm3.format(yextra2), margx, plotheight+margy+45);

    }

}
