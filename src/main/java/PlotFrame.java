/*
 * Window that plots normal-shock results against upstream Mach number for one gas mixture,
 * comparing the iterative imperfect-gas solution with the perfect-gas formulas. The constructor
 * and PlotListener fill the same arrays by calling swave1.secant and swave1.perfNormalShock for
 * each of psize Mach numbers, then wrap the chosen pair of series in a new Plot. paint draws the
 * current Plot and submits it to the default printer once per Plot object. A click moves the
 * marker on that same Plot and repaints.
 */
import edu.raltetro.gas.Mixture;
import edu.raltetro.gas.Species;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

class PlotFrame extends JFrame
{
    /**
     * Per-point arrays of length psize, refilled in place on each recalculation; Plot copies them,
     * so the chart changes only when a new Plot is built.
     */
    private double[] M1;
    private double[] V1;
    private double[] P1;
    private double[] T2;
    private double[] P2;
    private double[] rho2;
    private double[] V2;
    private double[] M2;
    private double[] M2Perf;
    private double[] P2Perf;
    private double[] T2Perf;
    private Mixture smes;
    private Plot  myPlot;
    private Plot  printedPlot; //last plot sent to the printer
    private double inpM1=2; //initial lowest M1
    private double inpM2=10; //initial highest M1
    private double T1=300; //upstream temperature
    private JComboBox plotBox;
    private JTextField fromBox;
    private JTextField toBox;
    private JTextField whenBox;
    
    private int psize=20; //size of array to plot
    /**
     * Constructor for objects of class PlotFrame
     */
    public PlotFrame( Mixture inpmes)
    {
        setSize(500,500);
        setTitle("Normal Shock - Plot");
        smes=inpmes;
                // prepare the options list and the plot box
        String[] plotOptions= {"T2 versus M1","P2/P1 versus M1","M2 versus M1"};
        plotBox = new JComboBox(plotOptions);
        
               
            // connect to listeners
            ActionListener listener = new PlotListener();
            // One listener serves the combo box and all three text fields, so choosing a plot or
            // pressing Enter in a field recomputes every array from the current field contents.
            plotBox.addActionListener(listener);
            
            Container contentPane = getContentPane();
            contentPane.setLayout(new FlowLayout());
            contentPane.setBackground(new Color(150,200,255));
            contentPane.add(plotBox);
            JLabel fromMLabel = new JLabel("from");
            JLabel toMLabel = new JLabel("to");
            
            fromBox = new JTextField("2",4);
            fromBox.addActionListener(listener);
            toBox = new JTextField("10",4);
            toBox.addActionListener(listener);
            JLabel labelT1 = new JLabel ("when T1=");
            whenBox = new JTextField("300",4);
            whenBox.addActionListener(listener);
            contentPane.add(fromMLabel);
            contentPane.add(fromBox);
            contentPane.add(toMLabel);
            contentPane.add(toBox);
            contentPane.add(labelT1);
            contentPane.add(whenBox);
            contentPane.add(new JLabel("K"));
            
            // The listener is on the frame itself, so click x is in the frame coordinates that
            // draw also uses.
            addMouseListener(new MoveListener());
            
        M1=new double[psize]; V1=new double[psize]; P1=new double[psize];
        T2=new double[psize]; P2=new double[psize];
        M2=new double[psize]; M2Perf=new double[psize]; T2Perf=new double[psize]; P2Perf=new double[psize];

        for(int i=0;i<psize; i++){T2[i]=300;};
        for(int i=0;i<psize; i++){
            // Evenly spaced Mach numbers: from 2 to 10 with 20 points the step is 8/19, about
            // 0.421.
            M1[i]=inpM1+(inpM2-inpM1)*i/(psize-1);
            // Upstream speed of sound sqrt(R*Gamma*T1); V1 = a*M1 lets perfNormalShock recover the
            // same M1.
            double a=Math.pow(smes.R()*smes.Gamma(T1)*T1,0.5);
            V1[i]=a*M1[i];
            // Fixed upstream pressure, so P2 and P2Perf hold pressure ratios.
            P1[i]=100000;
            double[] secondary=swave1.secant(smes, V1[i], P1[i], T1);
            // secant returns {P2, rho2, h2, T2, V2}; M2 divides V2 by the speed of sound at T2,
            // with Gamma also taken at T2.
            T2[i]=secondary[3];
            P2[i]=secondary[0]/P1[0];
            M2[i]=secondary[4]/Math.pow(smes.Gamma(T2[i])*smes.R()*T2[i], 0.5);
            // perfNormalShock returns {M2, rho2, P2, T2, V2, M1}, hence indices 0, 2 and 3.
            double[] Shock1=swave1.perfNormalShock(smes, V1[i], P1[i], T1);
            M2Perf[i]=Shock1[0];
            P2Perf[i]=Shock1[2]/P1[0];
            T2Perf[i]=Shock1[3];
        };
        
        // Opens on the temperature series, matching the combo box's first option.
        myPlot = new Plot(psize,M1,T2,T2Perf);

    }

    /**
     * The first call for each new plot also submits a print job with the default page format.
     */
    public void paint(Graphics g)
    {   super.paint(g);
        myPlot.draw(g, getSize().width, getSize().height);
            //print to printer, once for each plot
            if(printedPlot==myPlot) return;
            printedPlot=myPlot;
            PrinterJob pjob=PrinterJob.getPrinterJob();
            PageFormat pf=pjob.defaultPage();
            // Captures the window size now, so the printout uses the size at the first paint of
            // this Plot.
            BasicPrint comp=new BasicPrint(myPlot, getSize().width, getSize().height);
            pjob.setPrintable(comp,pf);
            // A PrinterException is only written to the console, and the Plot stays marked as
            // printed.
            try{pjob.print();System.out.println("Printing...");}
            catch(PrinterException ex){System.out.println("Printing failed: "+ex.getMessage());}
    }
    
    private class MoveListener implements MouseListener{
        public void mouseClicked(MouseEvent event)
        {   myPlot.displayx=event.getX();
            System.out.println("Printing...");
            repaint();
        }
        
        public void mousePressed(MouseEvent e) {}
        public void mouseReleased(MouseEvent e) {}
        public void mouseEntered(MouseEvent e) {}
        public void mouseExited(MouseEvent e) {}
    }
    
     private class PlotListener implements ActionListener
            {
                     public void actionPerformed(ActionEvent event){
                     String thePlot = (String) plotBox.getSelectedItem();
                     inpM1 = Species.myStringToDouble(fromBox.getText());
                     // The warning does not stop the calculation; the entered value still goes to
                     // the solvers.
                     if(inpM1<=1){JOptionPane.showMessageDialog(null,"Error: Mach number less than 1!");};
                     inpM2 = Species.myStringToDouble(toBox.getText());
                     T1 = Species.myStringToDouble(whenBox.getText());
                     for(int i=0;i<psize; i++){
                        M1[i]=inpM1+(inpM2-inpM1)*i/(psize-1);
                        double a=Math.pow(smes.R()*smes.Gamma(T1)*T1,0.5);
                        V1[i]=a*M1[i];
                        P1[i]=100000;
                        double[] secondary=swave1.secant(smes, V1[i], P1[i], T1);
                        T2[i]=secondary[3];
                        P2[i]=secondary[0]/P1[0];
                        M2[i]=secondary[4]/Math.pow(smes.Gamma(T2[i])*smes.R()*T2[i],0.5);
                        double[] Shock1=swave1.perfNormalShock(smes, V1[i], P1[i], T1);
                        M2Perf[i]=Shock1[0];
                        P2Perf[i]=Shock1[2]/P1[0];
                        T2Perf[i]=Shock1[3];
                    };
                
                // Matches the option text exactly; anything other than the T2 and M2 options draws
                // the pressure ratio.
                if(thePlot.equals("T2 versus M1")){
                    myPlot = new Plot(psize,M1,T2,T2Perf);
                }
                else if(thePlot.equals("M2 versus M1")){
                    myPlot=new Plot(psize,M1,M2,M2Perf);
                }
                else{
                    myPlot=new Plot(psize,M1,P2,P2Perf);
                };
                repaint();
            }
            }
}
