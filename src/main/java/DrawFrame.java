/*
 * Builds a two-tab Swing window for gas dynamics: "Normal Shock" computes the state behind a
 * normal shock, and "Flow Regime" derives mean free path, Knudsen number, viscosity and Reynolds
 * number. Both tabs share the outer fields T1, V1, P1, M1, d1, nd1 and myMixture. Each panel's
 * listener writes these fields and then calls the other panel's update so both tabs show the same
 * upstream values. Each tab has its own mixture editor, but both editors replace the one shared
 * myMixture. The constructor fills gasesInUse from swave1.myGases before building the mixture
 * panels, because their gas choice boxes read it.
 */
import edu.raltetro.gas.Mixture;
import edu.raltetro.gas.Species;

import static edu.raltetro.gas.Species.Boltz;
import static edu.raltetro.gas.Species.myDoubleToString;
import static edu.raltetro.gas.Species.myStringToDouble;
import static edu.raltetro.gas.Species.nitrogen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Top-level window, and also the owner of the shared upstream state. Nested panels read and write
 * these fields directly instead of passing values to each other.
 */
class DrawFrame extends JFrame {
private RegimePanel flowRegimePanel;
private CalculationPanel calcPanel;
private MixturePanel mixPanel1,mixPanel2;
private Mixture myMixture;
/**
 * Same length as namesOfGases, 20 slots. Index i names gasesInUse[i] for i below numberOfGases;
 * later slots stay null.
 */
private String[] namesOfGasesInUse;
/**
 * Species list taken from swave1.myGases; the gas choice boxes are built from it together with the
 * names.
 */
private Species gasesInUse[];
private int numberOfGases;
/**
 * Holds up to 20 names.
 */
private String[] namesOfGases = new String[20];

/**
 * Count of visible species rows, kept between 1 and 10 by the mixture listeners. Both mixture
 * panels read and write this one count.
 */
private int numberOfSpecies;
/**
 * T1, V1, P1, M1, d1 and nd1 seed the text boxes when the panels are built. After that, each
 * listener overwrites them from whichever box its radio buttons mark as the input.
 */
private double T1=300;   //for input data 
private double V1=1000;
private double P1 = 100000;// Pa, about 1 atm
private double M1 = 2.8321;
/**
 * Number density. Only the Flow Regime listener writes it; the Normal Shock tab never reads it.
 */
private double nd1 = 2.41e25;
private double d1 = 1.123;
  
/**
 * Builds the frame, fills the gas name list, then creates both tabs. The two result panels are
 * created before the mixture panels, and all are created before any event can fire.
 */
public  DrawFrame() { 
    setTitle("Gas Dynamics Toolbox"); //frame title
    setSize(700,500);  // frame dimensions
    setLocation(250,200);  // upper left corner on display
    setBackground(new Color(150,200,255));
   
    //  close window
    addWindowListener(new WindowAdapter () {
      // dispose releases the window, and System.exit(0) then ends the whole program rather than
      // only hiding the frame.
      public void windowClosing(WindowEvent e) {
        dispose();
        System.exit(0);} 
    } );

    //   Build frame contents

    Container content = this.getContentPane();
    content.setLayout(new BorderLayout());
    content.setBackground(new Color(150,200,255));

    
    // Must run before the MixturePanels are constructed, since each builds GasChoiceBoxes from
    // namesOfGasesInUse and gasesInUse.
    gasesInUse = swave1.myGases;
    numberOfGases = swave1.myGases.length;
    for (int i = 0;i <numberOfGases ; i++)
       	namesOfGases[i] = gasesInUse[i].name;
    // Assigns the same array object, not a copy, so both names refer to one list.
    namesOfGasesInUse = namesOfGases;
    // Starts with one visible species row, which matches the pure-nitrogen mixture set up in
    // MixturePanel.
    numberOfSpecies =1;
    JTabbedPane pane  = new JTabbedPane();
    JPanel NormalShockTabPanel = new JPanel();
    JPanel FlowRegimePanel = new JPanel();
    
//  Calculation panel and flow regime panel, color as background
    calcPanel = new CalculationPanel();
    calcPanel.setBackground(new Color(150,200,255));
    flowRegimePanel = new RegimePanel();
    flowRegimePanel.setBackground(new Color(150,200,255));
    content.add(pane,BorderLayout.CENTER);

    pane.add(NormalShockTabPanel,"Normal Shock");
    pane.add(FlowRegimePanel,"Flow Regime");
    NormalShockTabPanel.setLayout(new BorderLayout());
    FlowRegimePanel.setLayout(new BorderLayout());
    NormalShockTabPanel.add(calcPanel, BorderLayout.SOUTH);
    FlowRegimePanel.add(flowRegimePanel, BorderLayout.SOUTH);
    // Two independent editors, one per tab. Whichever one last passes its Set Mixture check
    // supplies the myMixture used by both tabs.
    mixPanel1 = new MixturePanel();
    mixPanel2 = new MixturePanel();
    NormalShockTabPanel.add(mixPanel1,BorderLayout.CENTER);
    FlowRegimePanel.add(mixPanel2,BorderLayout.CENTER);
    
    content.setBackground(new Color(150,200,255));    
    } 
// end DrawFrame constructor 
 
///////////////////////////////////////////////////////
/////////////////////////////////////////////////////
private class CalculationPanel extends JPanel {
    /**
     * calcButton runs the shock calculation; plotButton opens a plot of the current mixture.
     */
    private JButton calcButton,plotButton;
    private JPanel  lowerPanel;
    private JTextField T1box,T2box, V1box, V2box,P1box, P2box,d1box,T2Perfbox,V2Perfbox;
    private JTextField P2Perfbox,M1box,gamma1box,M2box,gamma2box,M2Perfbox,d2box;
    private JTextField d2Perfbox;
    private JRadioButton V1Button,M1Button,P1Button,d1Button;
    private ActionListener listener,velocityListener;
    Locale myLocale = Locale.US;
    NumberFormat formatter= NumberFormat.getNumberInstance();
    Species gasSpecies;
    String selectGas;
    /**
     * Lays out the upstream inputs, the two result columns and the buttons on one GridBag panel
     * placed in the centre of this panel.
     */
    public CalculationPanel() {
      ButtonGroup group = new ButtonGroup();
      ButtonGroup group1 = new ButtonGroup();
      setLayout(new BorderLayout());
      setBackground(new Color(150,200,250));
  //  talks to listener for calculate button 
      listener = new InputAction();
      // Runs on Enter in any upstream box and on any radio-button click, so the partner value of
      // each pair is re-derived immediately.
      velocityListener = new VelocityAction();
      GraphListener plotListener = new GraphListener();
    
  //  Panel with data input and output  
      
      lowerPanel = new JPanel();
      lowerPanel.setLayout(new GridBagLayout());
      lowerPanel.setBackground(new Color(150,200,255));
      calcButton = new JButton("Calculate");
      plotButton = new JButton("Graph");
      calcButton.addActionListener(listener);
      plotButton.addActionListener(plotListener);
      JLabel upstreamS = new JLabel("Upstream Conditions:");
      JLabel downstreamS = new JLabel("Downstream Conditions:");
      JLabel Perfect = new JLabel("Perfect Gas");
      JLabel imPerfect = new JLabel("Imperfect Gas");
      JLabel t1label = new JLabel("T1, K:");
      JLabel v1label = new JLabel("gamma:");
      // Upstream boxes start from the shared fields, so both tabs open with identical values.
      T1box = new JTextField(myDoubleToString(T1),8);
      T1box.addActionListener(velocityListener);
  
      // group pairs V1 with M1 and group1 pairs P1 with density. In each pair the selected button
      // marks the box that is read as input, and the other box is computed from it.
      V1Button = new JRadioButton("V1, m/sec:",true);
      group.add(V1Button);
      V1Button.addActionListener(velocityListener);
      V1Button.setBackground(new Color(150,200,255));
      V1box = new JTextField(myDoubleToString(V1),8);
      V1box.addActionListener(velocityListener);
  
      M1Button = new JRadioButton("M1:",false);
      M1Button.setBackground(new Color(150,200,255));
      M1box = new JTextField(myDoubleToString(M1),8);
      group.add(M1Button);
      M1box.addActionListener(velocityListener);
      M1Button.addActionListener(velocityListener);
  
      P1Button = new JRadioButton("P1, Pa:",true);
      P1Button.setBackground(new Color(150,200,255));
      P1box = new JTextField(myDoubleToString(P1),8);
      group1.add(P1Button);
      P1Button.addActionListener(velocityListener);
      P1box.addActionListener(velocityListener);
  
      d1Button = new JRadioButton("dens, kg/m^3:",false);
      d1Button.setBackground(new Color(150,200,255));
      d1box = new JTextField(myDoubleToString(d1),8);
      group1.add(d1Button);
      d1Button.addActionListener(velocityListener);
      d1box.addActionListener(velocityListener);
  
      // Output boxes get no listeners; only InputAction writes them, and gamma1box is also
      // refreshed by VelocityAction.
      gamma1box = new JTextField(8);
      JLabel t2label = new JLabel("  T2, K:");
      T2box = new JTextField(8);
      JLabel v2label = new JLabel("  V2, m/sec:");
      V2box = new JTextField(8);
      JLabel m2label = new JLabel("  M2:");
      M2box = new JTextField(8);
      JLabel p2label = new JLabel("  P2, Pa:");
      P2box = new JTextField(8);
      JLabel d2label = new JLabel("  dens,kg/m^3:");
      d2box = new JTextField(8);
      JLabel g2label = new JLabel("  gamma:");
      gamma2box = new JTextField(8);
      JLabel t2perfect = new JLabel("  T2, K:");
      T2Perfbox = new JTextField(9);
      JLabel v2perfect = new JLabel("  V2, m/sec:");
      V2Perfbox = new JTextField(9);
      JLabel m2perfect = new JLabel("  M2:");
      M2Perfbox = new JTextField(9);
      JLabel p2perfect = new JLabel("  P2, Pa:");
      P2Perfbox = new JTextField(9);
      JLabel d2perfect = new JLabel("  dens, kg/m^3:");
      d2Perfbox = new JTextField(9);
    
  // Set up the layout of components through GridBag constraints 
  //      see swave1.add
  
    GridBagConstraints c = new GridBagConstraints();
  
    c.weightx = 0; c.weighty=0;
    // Row 0 holds the buttons and rows 1 to 2 the headings. From row 3 on, each row is one
    // quantity: upstream input in columns 0 to 1, imperfect-gas result in columns 2 to 3 and
    // perfect-gas result in columns 4 to 5.
    swave1.add(lowerPanel, calcButton, c,3,0,1,1);
    swave1.add(lowerPanel, plotButton, c,5,0,1,1);
    swave1.add(lowerPanel, upstreamS, c,0,1,2,1);
    swave1.add(lowerPanel, downstreamS, c,2,1,4,1);
    swave1.add(lowerPanel, imPerfect, c,2,2,2,1);
    swave1.add(lowerPanel, Perfect, c,4,2,2,1);//Widths required for shock table
    c.anchor = GridBagConstraints.WEST;
    swave1.add(lowerPanel, t1label, c,0,3,1,1);
    swave1.add(lowerPanel, T1box, c,1,3,1,1);
    swave1.add(lowerPanel, t2label, c,2,3,1,1);
    swave1.add(lowerPanel, T2box,   c,3,3,1,1);
    swave1.add(lowerPanel, t2perfect, c,4,3,1,1);
    swave1.add(lowerPanel, T2Perfbox, c,5,3,1,1);
    swave1.add(lowerPanel, V1Button, c,0,4,1,1);
    swave1.add(lowerPanel, V1box, c,1,4,1,1);
    swave1.add(lowerPanel, v2label, c,2,4,1,1);
    swave1.add(lowerPanel, V2box,   c,3,4,1,1);
    swave1.add(lowerPanel, v2perfect, c,4,4,1,1);
    swave1.add(lowerPanel, V2Perfbox, c,5,4,1,1);
    
    swave1.add(lowerPanel, M1Button, c,0,5,1,1);
    swave1.add(lowerPanel, M1box, c,1,5,1,1);
    swave1.add(lowerPanel, m2label, c,2,5,1,1);
    swave1.add(lowerPanel, M2box,   c,3,5,1,1);
    swave1.add(lowerPanel, m2perfect, c,4,5,1,1);
    swave1.add(lowerPanel, M2Perfbox, c,5,5,1,1);
    
    swave1.add(lowerPanel, P1Button, c,0,6,1,1);
    swave1.add(lowerPanel, P1box, c,1,6,1,1);
    swave1.add(lowerPanel, p2label, c,2,6,1,1);
    swave1.add(lowerPanel, P2box, c,3,6,1,1);
    swave1.add(lowerPanel, p2perfect, c,4,6,1,1);
    swave1.add(lowerPanel, P2Perfbox, c,5,6,1,1);

    swave1.add(lowerPanel, d1Button, c,0,7,1,1);
    swave1.add(lowerPanel, d1box, c,1,7,1,1);
    swave1.add(lowerPanel, d2label, c,2,7,1,1);
    swave1.add(lowerPanel, d2box, c,3,7,1,1);
    swave1.add(lowerPanel, d2perfect, c,4,7,1,1);
    swave1.add(lowerPanel, d2Perfbox, c,5,7,1,1);
    swave1.add(lowerPanel, v1label, c,0,8,1,1);
    swave1.add(lowerPanel, gamma1box, c,1,8,1,1);    
    swave1.add(lowerPanel, g2label, c,2,8,1,1);
    swave1.add(lowerPanel, gamma2box, c,3,8,1,1);
    
  
    
    JLabel myBlank = new JLabel("     ");
    swave1.add(lowerPanel, myBlank, c,1,12,1,2);
    swave1.add(lowerPanel, myBlank, c,1,10,1,2);
      add(lowerPanel,BorderLayout.CENTER); 
    } // end CalculationPanel constructor 
/**
 * Copies the shared upstream fields into this tab's boxes. The Flow Regime listener calls it so
 * values entered there show up here as well.
 */
public void update(){
    	 T1box.setText(myDoubleToString(T1));
    	 V1box.setText(myDoubleToString(V1));
    	 P1box.setText(myDoubleToString(P1));
    	 M1box.setText(myDoubleToString(M1));
    	 d1box.setText(myDoubleToString(d1));
      } //end update
      
/**
 * Each click opens a new PlotFrame for whatever myMixture holds at that moment.
 */
private class GraphListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
    	  PlotFrame frame = new PlotFrame(myMixture);
    	  frame.show();
      }
}// end GraphListener
      
/////////////////////////////////////////////////////////////
      
private class InputAction implements ActionListener {
/**
 * Hold the results of the last run; they are read only inside actionPerformed.
 */
double T2,P2,d2,V2,T2Perf,P2Perf,M1Perf,d2Perf,V2Perf;
String myString;
Number myNumber;
public void actionPerformed(ActionEvent e)  {
      // First derive each pair's partner from its selected box, as Enter does, so the boxes read
      // here agree. The shock routines use only V1, P1 and T1; M1 decides whether to run them.
      velocityListener.actionPerformed(e);
      T1 = myStringToDouble(T1box.getText());
      V1 = myStringToDouble(V1box.getText());
      P1 = myStringToDouble(P1box.getText());
      M1 = myStringToDouble(M1box.getText());
      
      // Subsonic input cannot produce a normal shock, so the routines are skipped and the output
      // boxes keep their old values. Example: M1 = 0.8 shows the message and stops here.
      if (M1 <1.) {
      
   	   JOptionPane.showMessageDialog(null,"Mach number is less than 1!\n check your input");
      
      }
      else {
      // Between 1.0 and 1.2 the user is only warned, and the calculation still runs. Example: M1 =
      // 1.1 shows the caution and then continues.
      if (M1 < 1.2) {
   	  JOptionPane.showMessageDialog(null,"Caution: may not converge for M1 close to 1.0");
   	  
      }
// call to secant routine for shock jump calculation      
        double [] upperS = swave1.secant(myMixture,V1,P1,T1);
        // The imperfect-gas result array is read as P2 at index 0, density at 1, T2 at 3 and V2 at
        // 4. Index 2 is not used here.
        P2 = upperS[0]; d2 = upperS[1];
        T2 = upperS[3];
        V2 = upperS[4];
// call to perfect gas routine
        double[] upPerfect = swave1.perfNormalShock(myMixture,V1,P1,T1);
        // The perfect-gas array is read with density at 1, P2 at 2, T2 at 3, V2 at 4 and M1 at 5.
        T2Perf = upPerfect[3];
        V2Perf = upPerfect[4];
        P2Perf = upPerfect[2];
        M1Perf = upPerfect[5];
        d2Perf = upPerfect[1];
        // Replaces the user's Mach number with the one the perfect-gas routine returns. The field
        // M1 itself keeps the value read above.
        M1box.setText(myDoubleToString(M1Perf));
        
//  set the output boxes        
       
        gamma1box.setText(myDoubleToString(myMixture.Gamma(T1)));
        T2box.setText(myDoubleToString(T2));
        P2box.setText(myDoubleToString(P2));
        d2box.setText(myDoubleToString(d2));
        V2box.setText(myDoubleToString(V2));
        // Downstream Mach number is derived from the computed V2 and T2 through the mixture, not
        // taken from the secant result array.
        M2box.setText(myDoubleToString(myMixture.Mach(V2,T2)));
        gamma2box.setText(myDoubleToString(myMixture.Gamma(T2)));
        //Perfect gas
  
        T2Perfbox.setText(myDoubleToString(T2Perf));
        P2Perfbox.setText(myDoubleToString(P2Perf));
        d2Perfbox.setText(myDoubleToString(d2Perf));        
        V2Perfbox.setText(myDoubleToString(V2Perf));
        M2Perfbox.setText(myDoubleToString(myMixture.Mach(V2Perf, T2Perf)));         
        T2box.repaint();V2box.repaint();P2box.repaint();
        T2Perfbox.repaint();V2Perfbox.repaint();P2Perfbox.repaint();
        // Pushes the upstream fields into the Flow Regime tab so it matches this calculation.
        flowRegimePanel.update();
    } // end M1 >= 1
}    //end actionPerformed 
} //end InputAction class
/////////////////////////////////////////////////////

private class VelocityAction implements ActionListener {
    	 DecimalFormat formatter = new DecimalFormat("0.0000E0");
    	
    	/**
    	 * Re-derives each pair's partner value from the selected box. T1 is read first because the
    	 * Mach, velocity and density conversions all depend on it.
    	 */
    	public void actionPerformed(ActionEvent e)  {
    	  T1 = myStringToDouble(T1box.getText());
    	  gamma1box.setText(myDoubleToString(myMixture.Gamma(T1)));
    	  if (V1Button.isSelected()) {
    		 V1 = myStringToDouble(V1box.getText()); 
    	     // With V1 as input, M1 comes from the mixture's Mach function at the current T1.
    	     M1 = myMixture.Mach(V1,T1);
    	     M1box.setText(myDoubleToString(M1));
    	   }
    	   if (M1Button.isSelected()) {
    		M1 = myStringToDouble(M1box.getText()); 
     	    // Inverts the Mach relation: V1 = M1·√(R·γ·T1). Example: if R·γ·T1 = 1.0e5 m²/s², the
     	    // root is 316.2 m/s, and M1 = 2 gives V1 ≈ 632.5 m/s.
     	    V1 = M1*Math.pow(myMixture.R()*myMixture.Gamma(T1)*T1,0.5);
     	   V1box.setText(myDoubleToString(V1));
     	   }
     	   if (P1Button.isSelected()) {
    		 P1 = myStringToDouble(P1box.getText());
    		 // Ideal-gas density d1 = P1/(R·T1); the branch below uses the same law rearranged for
    		 // pressure.
    		 d1 = P1/myMixture.R()/T1; 
     	     d1box.setText(myDoubleToString(d1));
     	   }
     	   if (d1Button.isSelected()) {
     		d1 = myStringToDouble(d1box.getText()); 
     	     P1 = d1*myMixture.R()*T1;
     	    P1box.setText(myDoubleToString(P1) );
     	   }  
     	   
     	   // Keeps the regime tab in step after every input change, not only after Calculate.
     	   flowRegimePanel.update();
  }// end actionperformed

} //end velocityaction class to set numbers in text boxes
     	 
}  // end CalculationPanel
///////////////////////////////////////////////////////
private class MixturePanel extends JPanel {
	NumberFormat formatter= NumberFormat.getNumberInstance();
	private JButton setButton;
	private Species[] mixtureComponents;
	private double[] moleFractions;
    private GasChoiceBox myGasChoices;
    private JTextField numberOfSpeciesbox;
    private JTextField[]  moleFractionsbox;
    private JPanel upperPanel;
    private GasChoiceBox[] arrayOfGasChoices;

/**
 * Builds the species-count box, the Set Mixture button and ten fixed rows of gas choice plus mole
 * fraction. Only the first numberOfSpecies rows are shown.
 */
public MixturePanel() {
// Create the main choice panel  

         setLayout(new GridBagLayout());
         setBackground(new Color(150,200,255));
         // Ten rows are created up front, which matches the upper limit of 10 that both mixture
         // listeners accept.
         arrayOfGasChoices = new GasChoiceBox[10]; 
       
     
           GasChoiceBox myGasChoices = new GasChoiceBox(namesOfGasesInUse,gasesInUse);
           myGasChoices.setToolTipText(" ");
        
          GridBagConstraints c = new GridBagConstraints();
          SpeciesAction speciesListener  = new  SpeciesAction();
          setAction speciesSetListener = new setAction();
          JLabel numberOfSpeciesLabel = new JLabel("Number of species:");
          numberOfSpeciesbox = new JTextField("" + numberOfSpecies,3);
          numberOfSpeciesbox.addActionListener(speciesListener);
          moleFractionsbox = new JTextField[10];
          JLabel speciesname = new JLabel("Species");
          JLabel molesname = new JLabel("Mole fraction:");
          setButton = new JButton("Set Mixture");
          setButton.addActionListener(speciesSetListener);
          moleFractions=new double[10]; 
          mixtureComponents = new Species[10] ; 
          //   initial gas is pure nitrogen
          myMixture = new Mixture(nitrogen);
          double aa=1.;
//   1st row
          upperPanel = new JPanel(new GridBagLayout());
          upperPanel.setBackground(new Color(150,200,250));
          swave1.add(upperPanel,numberOfSpeciesLabel,c,0,0,1,1);
          swave1.add(upperPanel, numberOfSpeciesbox,c,1,0,1,1);
          swave1.add(upperPanel,speciesname,c,0,1,1,1);
          swave1.add(upperPanel,molesname,c,2,1,2,1);
          swave1.add(upperPanel,setButton,c,3,0,2,1);
    
          this.add(upperPanel);   
   //  lower rows for choosing each gas
      for (int ig = 0;ig<10;ig++) {
    	  // Only row 0 gets fraction 1.0, so the initial boxes already sum to 1 and pass the check
    	  // in setAction unchanged.
    	  if (ig>0) aa = 0.0;
    	  arrayOfGasChoices[ig] = new GasChoiceBox(namesOfGasesInUse,gasesInUse);
    	  arrayOfGasChoices[ig].setSelectedItem(nitrogen.name);
    	  arrayOfGasChoices[ig].setToolTipText(" ");
    	  // Changing any gas choice also runs SpeciesAction, which re-reads the count box and
    	  // refreshes which rows are shown.
    	  arrayOfGasChoices[ig].addActionListener(speciesListener);
    	  moleFractionsbox[ig] = new JTextField(myDoubleToString(aa),9);//  first fraction 1.0, the rest 0.0
    	  moleFractions[ig] = aa;
    	  // Species rows start at grid row 4, below the count and heading rows.
    	  swave1.add(upperPanel,arrayOfGasChoices[ig],c,0,ig+4,1,1);
    	  swave1.add(upperPanel,moleFractionsbox[ig],c,2,ig+4,2,1);
    	  // Rows beyond the current count are created but hidden, so raising the count later only
    	  // has to toggle visibility.
    	  if (ig<numberOfSpecies) {
    		arrayOfGasChoices[ig].setVisible(true);
    		moleFractionsbox[ig].setVisible(true);
      	  }
    	  else {
    		  arrayOfGasChoices[ig].setVisible(false);
    		  moleFractionsbox[ig].setVisible(false);}
      }        
} //end constructor 


// shows one gas choice and mole fraction box per species
private class SpeciesAction implements ActionListener   {
DecimalFormat inpFormat = new DecimalFormat("0.000E0");
/**
 * Only changes which rows are visible; the mixture itself changes only through Set Mixture.
 */
public void actionPerformed(ActionEvent e)  {
int nSpecies =0;
    // The count must be integer text. Anything else, including an empty box, leaves nSpecies 0
    // and is reported as a wrong number.
    try {nSpecies = Integer.parseInt(numberOfSpeciesbox.getText());} catch (NumberFormatException ex) {}
    // Accepts 1 to 10. Example: "12" fails the upper bound, so the message shows, numberOfSpecies
    // keeps its old value and the loop below re-applies the old row count.
    if (( nSpecies>0) & (nSpecies<11)) numberOfSpecies = nSpecies;
    else JOptionPane.showMessageDialog(null,"wrong number of species");

    // Shows rows 0 to numberOfSpecies−1 and hides the rest. Example: a count of 3 shows rows 0, 1
    // and 2.
    for (int ig1 = 0;ig1<10;ig1++) {
    	if (ig1<numberOfSpecies) {
    		arrayOfGasChoices[ig1].setVisible(true);
    		moleFractionsbox[ig1].setVisible(true);
          }
    	else {
    		arrayOfGasChoices[ig1].setVisible(false);
    		moleFractionsbox[ig1].setVisible(false);}
    }  
  //  redo toolTipTexts
    for (int jg =0;jg<numberOfSpecies;jg++) {
    arrayOfGasChoices[jg].setToolTipText(arrayOfGasChoices[jg].getToolTipText());
    }
}
}  
//////////////////////////////////////////////////////////////////////////
private class setAction implements ActionListener   {
DecimalFormat inpFormat = new DecimalFormat("0.00000E0");
/**
 * Reads the count, gathers the fractions and species from the visible rows, and builds a new
 * mixture only if the fractions sum to 1 within 0.0001.
 */
public void actionPerformed(ActionEvent e)  {
    int nSpecies =0;
    double sum = 0.0;
    try {nSpecies = Integer.parseInt(numberOfSpeciesbox.getText());} catch (NumberFormatException ex) {}
    if (( nSpecies>0) & (nSpecies<11)) {
    numberOfSpecies = nSpecies;
    for (int ksp =0;ksp<10;ksp++) {
       if (ksp<numberOfSpecies) {
    	  arrayOfGasChoices[ksp].setVisible(true);
    	  moleFractionsbox[ksp].setVisible(true);
    	  // Only the first numberOfSpecies rows enter the sum and the component list. Hidden rows
    	  // keep their old entries in the arrays, but those entries are not added to the sum.
    	  moleFractions[ksp] = myStringToDouble(moleFractionsbox[ksp].getText()) ;
    	  sum = sum +moleFractions[ksp];
    	  mixtureComponents[ksp] = arrayOfGasChoices[ksp].getSpecies();
          }
       else {
    	   arrayOfGasChoices[ksp].setVisible(false);
    	   moleFractionsbox[ksp].setVisible(false);}
       }  
       // Example: 0.79 + 0.21 = 1.0 is accepted; 0.79 + 0.20 = 0.99 is off by 0.01 and is
       // rejected. On rejection the previous mixture stays in place. clone passes a copy of the
       // fraction array, so later edits here do not change the array handed to Mixture.
       if (Math.abs(sum-1.0)<0.0001) myMixture = new Mixture(numberOfSpecies,moleFractions.clone(),mixtureComponents); 
       else JOptionPane.showMessageDialog(null,"Sum of mole fractions" +
       		"is not close to 1.0\n it should be within 0.0001 to 1.0");
    }
    else JOptionPane.showMessageDialog(null,"wrong number of species");
}//end actionPerformed
}// end setAction  

}  //end MixturePanel class

/////////////////////////////////////////////////////////////
private class RegimePanel extends JPanel {
   /**
    * These boxes belong to this tab and are distinct from the same-named boxes in
    * CalculationPanel. The two tabs are linked only through the shared outer fields.
    */
   private JTextField knBox,T1box, T2box, V1box, V2box,P1box, P2box,d1box;
   private JTextField M1box,gamma1box,lambdaBox,nd1box,re1box,mu1box;
   private JRadioButton V1Button,M1Button,P1Button,d1Button,nd1Button;
   private ActionListener listener,velocityListener;
   private JTextField lengthBox;
   private JButton regCalcButton;
   Locale myLocale = Locale.US;
   NumberFormat formatter= NumberFormat.getNumberInstance();
   

   public RegimePanel() {
	// Inside this class, VelocityAction names RegimePanel's own nested class, which also computes
	// the regime quantities, not the one in CalculationPanel.
	velocityListener = new VelocityAction();
    ButtonGroup group = new ButtonGroup();
    ButtonGroup group1 = new ButtonGroup();
    setLayout(new GridBagLayout());
    setBackground(new Color(150,200,255));
   
//  masterPanel with data input, output constants and calculate button
 
    JPanel myFlowRegimePanel = new JPanel(new GridBagLayout());
    myFlowRegimePanel.setBackground(new Color(150,200,255));
    GridBagConstraints c = new GridBagConstraints();
     JLabel t1label = new JLabel("T1, K:");
     JLabel v1label = new JLabel(" gamma:");
     T1box = new JTextField(myDoubleToString(T1),10);
     T1box.addActionListener(velocityListener);
     
     V1Button = new JRadioButton("V1, m/sec:",true);
     V1Button.setBackground(new Color(150,200,255));
     
     group.add(V1Button);
     V1Button.addActionListener(velocityListener);
      
     V1box = new JTextField(myDoubleToString(V1),10);
     V1box.addActionListener(velocityListener);  
     
     M1Button = new JRadioButton("M1:",false);
     M1Button.setBackground(new Color(150,200,255));
     M1box = new JTextField(myDoubleToString(M1),10);
     group.add(M1Button);
     M1box.addActionListener(velocityListener);
     M1Button.addActionListener(velocityListener);

     P1Button = new JRadioButton("P1, Pa:",true);
     P1Button.setBackground(new Color(150,200,255));
     P1box = new JTextField(myDoubleToString(P1),10);
     group1.add(P1Button);
     P1Button.addActionListener(velocityListener);
     P1box.addActionListener(velocityListener);
     
     d1Button = new JRadioButton("dens, kg/m^3:",false);
     d1box  = new JTextField(myDoubleToString(d1),10);
     group1.add(d1Button);
     d1Button.addActionListener(velocityListener);
     d1Button.setBackground(new Color(150,200,255));
     d1box.addActionListener(velocityListener);
     
     // group1 here holds three buttons, so pressure, mass density or number density can be the
     // input, and the other two are derived from it.
     nd1Button = new JRadioButton("Ndens, mol/m^3",false);
     nd1box  = new JTextField(myDoubleToString(nd1),10);
     group1.add(nd1Button);
     nd1Button.addActionListener(velocityListener);
     nd1Button.setBackground(new Color(150,200,255));
     nd1box.addActionListener(velocityListener);

     gamma1box = new JTextField(10);
     JLabel myBlank = new JLabel("   ");
     
     lambdaBox = new JTextField(10);
     JLabel lambdaLabel = new JLabel(" Mean free path, m");
        
     // Characteristic length, 1 m by default, used as the divisor for Knudsen number and the
     // factor for Reynolds number.
     lengthBox = new JTextField("1",10);
     lengthBox.addActionListener(velocityListener);
     JLabel lengthLabel = new JLabel("Char length, m");
     
     knBox = new JTextField(10);
     JLabel knLabel = new JLabel(" Knudsen number");
     mu1box = new JTextField(10);
     JLabel muLabel = new JLabel(" Viscosity, kg/m s");
     re1box = new JTextField(10);
     JLabel re1Label = new JLabel(" Reynolds number");
     
     regCalcButton = new JButton("Calculate");
     // The Calculate button and Enter in every box run the same listener, so the results refresh
     // on any input change.
     regCalcButton.addActionListener(velocityListener);
     
     JLabel FlowConditions = new JLabel("Flow Conditions:");
     JLabel RegimeCharac = new JLabel("Regime Characteristics:");
    
      swave1.add(myFlowRegimePanel, regCalcButton , c, 3,0,2,1);
      c.anchor = GridBagConstraints.WEST;
      swave1.add(myFlowRegimePanel, lengthBox, c,1,1,1,1);
      swave1.add(myFlowRegimePanel, lengthLabel, c,0,1,1,1);
      c.anchor= GridBagConstraints.CENTER;
      swave1.add(myFlowRegimePanel,FlowConditions, c, 0,2,2,1);
      //  Widths so RegimeCharac label is positioned right
      swave1.add(myFlowRegimePanel,RegimeCharac,c, 2,2,2,1);
      c.anchor = GridBagConstraints.WEST;

  // flow conditions in the left columns
      swave1.add(myFlowRegimePanel, t1label, c, 0,4,1,1);
      swave1.add(myFlowRegimePanel, T1box, c,1,4,1,1);
      swave1.add(myFlowRegimePanel, V1Button, c,0,5,1,1);
      swave1.add(myFlowRegimePanel, V1box, c,1,5,1,1);  
      swave1.add(myFlowRegimePanel, M1Button, c,0,6,1,1);
      swave1.add(myFlowRegimePanel, M1box, c,1,6,1,1);
      swave1.add(myFlowRegimePanel, P1Button, c,0,7,1,1);
      swave1.add(myFlowRegimePanel, P1box, c,1,7,1,1); 
      swave1.add(myFlowRegimePanel, d1Button, c,0,8,1,1);
      swave1.add(myFlowRegimePanel,d1box,c,1,8,1,1);
      swave1.add(myFlowRegimePanel,nd1Button,c,0,9,1,1);
      swave1.add(myFlowRegimePanel,nd1box,c,1,9,1,1);    
      swave1.add(myFlowRegimePanel,myBlank,c,1,10,1,1);
  // regime characteristics in the right columns
      swave1.add(myFlowRegimePanel, v1label,c,2,4,1,1);
      swave1.add(myFlowRegimePanel, gamma1box,c,3,4,1,1);  
      swave1.add(myFlowRegimePanel,lambdaLabel,c,2,5,1,1);
      swave1.add(myFlowRegimePanel,lambdaBox,c,3,5,1,1);
      swave1.add(myFlowRegimePanel,knLabel,c,2,6,1,1);
      swave1.add(myFlowRegimePanel,knBox,c,3,6,1,1);
      swave1.add(myFlowRegimePanel,muLabel,c,2,7,1,1);
      swave1.add(myFlowRegimePanel,mu1box,c,3,7,1,1);
      swave1.add(myFlowRegimePanel,re1Label,c,2,8,1,1);
      swave1.add(myFlowRegimePanel,re1box,c,3,8,1,1);
      
      add(myFlowRegimePanel); 
      }
    
/**
 * Copies the shared fields into this tab's boxes. Number density is recomputed from P1 and T1
 * because the Normal Shock tab never updates nd1.
 */
public void update(){
    	 T1box.setText(myDoubleToString(T1));
    	 M1box.setText(myDoubleToString(M1));
    	 V1box.setText(myDoubleToString(V1));
    	 P1box.setText(myDoubleToString(P1));
         d1box.setText(myDoubleToString(d1));
         nd1box.setText(myDoubleToString(P1/Boltz/T1));
      } //end update    
		
// called when calculate button pressed
// receives info from the text boxes and from radio buttons  
private class VelocityAction implements ActionListener {
    	 DecimalFormat formatter = new DecimalFormat("0.0000E0");
    	/**
    	 * Converts the selected inputs as CalculationPanel does, extends pressure and density with
    	 * number density, then derives the regime quantities from the updated fields.
    	 */
    	public void actionPerformed(ActionEvent e)  {
    	  double lambda, mu1, knudsen, reynolds;
    	  double k = Boltz;
    	  // A length of 0 makes knudsen infinite for a positive lambda and reynolds 0, through
    	  // ordinary double division.
    	  double length = myStringToDouble(lengthBox.getText());
    	  T1 = myStringToDouble(T1box.getText());
    	  gamma1box.setText(myDoubleToString(myMixture.Gamma(T1)));
    	  if (V1Button.isSelected()) {
    		 V1 = myStringToDouble(V1box.getText());
    	     M1 = myMixture.Mach(V1,T1);
    	     M1box.setText(myDoubleToString(M1));
    	   }
    	   if (M1Button.isSelected()) {
    		M1 = myStringToDouble(M1box.getText());
     	    V1 = M1*Math.pow(myMixture.R()*myMixture.Gamma(T1)*T1,0.5);
     	   V1box.setText(myDoubleToString(V1));
     	   }
     	   if (P1Button.isSelected()) {
     		P1 = myStringToDouble(P1box.getText());
    		 d1 = P1/myMixture.R()/T1;
     	     d1box.setText(myDoubleToString(d1));
     	     // Number density follows nd1 = P1/(k·T1), with k the imported Boltz constant.
     	     nd1 = P1/k/T1;
     	     nd1box.setText(myDoubleToString(nd1));
     	   }
     	   if (d1Button.isSelected()) {
     		d1 = myStringToDouble(d1box.getText());
     		P1 = d1*myMixture.R()*T1;
     		P1box.setText(myDoubleToString(P1));
     		nd1 = P1/k/T1;
     		nd1box.setText(myDoubleToString(nd1));
     	   }  
     	   if (nd1Button.isSelected()) {
    		nd1 = myStringToDouble(nd1box.getText());
    		// With number density as input, pressure comes from P1 = nd1·k·T1, and mass density is
    		// then derived from that pressure.
    		P1 = nd1*k*T1;
    		d1 = P1/myMixture.R()/T1;
    		P1box.setText(myDoubleToString(P1));
    		d1box.setText(myDoubleToString(d1));
    		nd1box.setText(myDoubleToString(nd1));
     	   }
     	   
     	 // flow regime characteristics from the mixture
     	   
        lambda = myMixture.Lambda(nd1,T1);
        lambdaBox.setText(myDoubleToString(lambda)); 
         // Knudsen number = mean free path / length. Example: lambda = 1e-7 m with length 1 m
         // gives 1e-7.
         knudsen = lambda/length;
        knBox.setText(myDoubleToString(knudsen));
        
        mu1 = myMixture.Visc(T1);
        mu1box.setText(myDoubleToString(mu1));
        
        // Reynolds number = ρ·V·L/μ. Example: d1 = 1.2, V1 = 1000, length = 1 and mu1 = 2e-5 give
        // 1.2·1000·1/2e-5 = 6e7.
        reynolds = d1*V1*length/mu1;
       re1box.setText(myDoubleToString(reynolds));
        
        // Sends the new upstream values to the Normal Shock tab. update there only sets text, so
        // it does not call back into this listener.
        calcPanel.update ();
  }// end actionperformed

} //end VelocityAction class to set numbers in text boxes

} // end RegimePanel
}//end DrawFrame
