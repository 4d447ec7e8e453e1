/*
 * A gas species holds its mass in kg, a per-mass gas constant, a hard-sphere diameter and a VHS
 * viscosity exponent. The class also keeps a static catalogue of common gases and helpers for
 * dialog input and US-locale number text. Base methods treat the gas as monatomic, with no
 * vibration and 5/2·R·T enthalpy, and Diatomic and Polyatomic override them. Visc, ViscSum and the
 * three-argument Lambda supply the per-species terms that Mixture sums.
 */
package edu.raltetro.gas;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JOptionPane;

public class Species {
	/**
	 * VHS stays 0 unless a constructor sets it and is the temperature exponent in Visc and Lambda.
	 */
	double molMass;double VHS; static double atomicMassUnit=1.660440E-27;
	double R; int rotDof=0;
	public static double Boltz=1.380622E-23;
	static double Tref = 273.0; //reference temperature for Visc and Lambda
	public String name; double diam;

	/**
	 * These masses mix kg and atomic mass units, and the constructor threshold decides which:
	 * 4.649E-26 stays kg, while 31.99 is converted.
	 */
	public static Diatomic nitrogen = new Diatomic("N2",4.649E-26, 4.17E-10 ,2,3371., .74 );
	public static Diatomic oxygen = new Diatomic("O2",31.99, 4.07E-10 ,2,2256. , .77);
	public static Diatomic carbonmonoxide = new Diatomic("CO",28.0,4.19E-10,2,3103., .73);
	public static Diatomic hydroxyl = new Diatomic("OH", 17.0 ,3.5E-10,2,5360., .75);
	public static Diatomic chlorine = new Diatomic("Cl2", 71. ,6.98E-10,2,801. , 1.01) ;
	public static Diatomic nitricoxide = new Diatomic("NO", 30., 4.20E-10,2,2719., .79);
    
	/**
	 * Static fields initialise in textual order, so each temperature array must precede the
	 * Polyatomic using it, or that species would receive null.
	 */
	static double 	vibtemp[]={5261.3 ,2294.0,5213};
	public static Polyatomic water= new Polyatomic("H2O",18.,5.78E-10,3,3,vibtemp, 1.0 );
	static double 	vibtemp1[]={1918.6 ,959.7,3382};
	public static Polyatomic carbondioxide= new Polyatomic("CO2",44.,5.92E-10 ,2,3,vibtemp1, .93);
	public static Species atomichydrogen= new Species(   "H" ,1.,  2.33E-10, .75);
	public static Diatomic hydrogen= new Diatomic("H2", 2.*1.67E-27 ,2.92E-10 ,2,6159., .67);
	public static Species helium= new Species( "He",6.65E-27, 2.33E-10, .66);
	public static Species argon= new Species( "Ar",40.,4.17E-10 , .81);
	public static Diatomic hydrogenchloride= new Diatomic("HCl", 6.14E-26,  5.76E-10,2,3000., 1.);
	public 	static Species neon= new Species( "Ne", 3.35E-26,2.77E-10, .66);
	public 	static Species krypton= new Species( "Kr",1.391E-25,4.76E-10 , .8);
	public	static Species xenon= new Species( "Xe",2.18E-25,5.74E-10, .85);
	public	static Species atomicoxygen= new Species( "O",16.0,3.0E-10, .75);
	
	
	public Species(){ molMass=atomicMassUnit;R=Boltz/molMass;}

/**
 * A mass above 0.99 counts as atomic mass units, so 40 becomes about 6.642E-26 kg.
 */
public Species(double MolMassA){
	if(MolMassA>.99) molMass=MolMassA*atomicMassUnit;
	else molMass=MolMassA;
	R=Boltz/molMass;diam=4.17E-10; //default diameter, same as N2
} 
	public Species(String N, double MolMassA){
		if(MolMassA>.99)molMass=MolMassA*atomicMassUnit;else  molMass=MolMassA;
		
		R=Boltz/molMass;
		name=N;diam=4.17E-10; //default diameter, same as N2
		VHS = .75;
	} 
	
	public Species(String N, double MolMassA, double D){
		if(MolMassA>.99)molMass=MolMassA*atomicMassUnit;else  molMass=MolMassA;
		
		R=Boltz/molMass;
		name=N;diam=D; 
	}
	public Species(String N, double MolMassA, double D, double vhs){
		if(MolMassA>.99)molMass=MolMassA*atomicMassUnit;else  molMass=MolMassA;
		
		R=Boltz/molMass;
		name=N;diam=D; VHS=vhs;
	}

public double Gamma(double T){
	if( this instanceof Diatomic) Gamma( T);  return 5./3.;
}

public double Enthalpy (double T){
	return R*T*5./2.;
}

public double VibDof(double T){
	return 0;
}

/**
 * The mass must be an integer, or parseInt throws NumberFormatException. diam and VHS are left at
 * 0.
 */
public static Species Input(){
	Species res = new Species();
	res.name = JOptionPane.showInputDialog(" Enter new species name" );
	int massInAmu = Integer.parseInt(JOptionPane.showInputDialog(" Enter mass in atomic mass units (integer)" ));
	res.molMass = Species.atomicMassUnit*massInAmu;
	res.R=Species.Boltz/res.molMass;
	return res;
}

public double Lambda( double n)
       {return 1./Math.pow(2.,.5)/Math.PI/diam/diam/(n/molMass);}
       
       
public void print(){System.out.println( "name is "+name+" mass is "+molMass+" kg");
                System.out.println("diam= "+diam);}

public String printtip(){
	 DecimalFormat df = new DecimalFormat("0.000E0");
	  return name+", m= "+df.format(molMass)+" kg, "+"d= "+df.format(diam)+ " m"+", VHS exponent="+VHS+" ";
	          }

public double Visc(double T){
// VHS viscosity for pure gas
return 1.875*Math.pow(Boltz*molMass*Tref/Math.PI, .5)*Math.pow(T/Tref, VHS)/(3.5-VHS)/(2.5-VHS)/
	diam/diam;
}// Visc

/**
 * Computes Σx_j(1+√(μ_i/μ_j)(m_j/m_i)^¼)²/√(8(1+m_i/m_j)), where the self term is (1+1)²/√16=1.
 */
public double ViscSum(Mixture s,double T)
/////////////////////////////////////// sum for Visc Mixture
{
	double sumphi=0;
	
			for(int i=0;i<s.numberOfComponents;++i)
			{ 
			
				sumphi+=s.moleFractions[i]*( Math.pow( ( 1.+Math.pow(Visc(T)/((s.speciesComponents[i]).Visc(T)),.5)
						                                    *Math.pow(s.speciesComponents[i].molMass/molMass,.25) ),2.) )/
				                                        Math.pow( (8.+8.*(molMass/s.speciesComponents[i].molMass)) ,.5 ); 
                
			}
	
	return sumphi;
}

/**
 * Sums π(d_i+d_j)²/4·n·x_j·(Tref/T)^(ω̄-0.5)·√(1+m_i/m_j) over the components of s, with ω̄ the
 * averaged exponent, and returns the reciprocal. Here n is not divided by molMass.
 */
public double Lambda( double n,Mixture s, double T) 
{
		
	 double sum=0;
	 for(int i=0;i<(s.numberOfComponents);++i)
	 {
	
	 double dum1=.5*    (VHS + (s.speciesComponents[i].VHS));
	 sum +=Math.PI
         	*Math.pow(diam+(s.speciesComponents[i].diam),2.)
         	*.25*(n)*s.moleFractions[i]*Math.pow(Tref/T,dum1-.5)
         		*Math.pow(1+molMass/(s.speciesComponents[i].molMass),.5);
      }	
		
	 return 1/sum;
	 
}//Lambda


/**
 * "1,234.56" gives 1234.56. On a ParseException it shows a dialog and returns 0.
 */
public static double myStringToDouble(String double_str) 
{
Locale loc = Locale.US; 
NumberFormat nf = NumberFormat.getNumberInstance(loc);
double myRes=0;
int i=0;
String myString = ""; 
try
{
    
    myRes = nf.parse(double_str).doubleValue(); 
}
catch (ParseException f)
{
   JOptionPane.showMessageDialog( null, "Error of parsing to double\n Use "+" 1,234.56 format\t\n"
                                             + " i= "+ i+"myString="+myString); 
}
return myRes; 
} // end myStringToDouble METHOD

public static String myDoubleToString(double doub_value) 
{
Locale loc = Locale.US; 
NumberFormat nf = NumberFormat.getNumberInstance(loc);

DecimalFormat form = new DecimalFormat("0.00000E0", new DecimalFormatSymbols(loc));
String myRes = "";

nf.setMaximumFractionDigits(4);

// Zero, negatives and values outside .001–999999.99999 use scientific form, while others are
// grouped with up to 4 decimals, so 1234.56789 gives "1,234.5679".
if( (doub_value >999999.99999) || (doub_value <.001)   )
{
myRes = form.format(doub_value);
}
else { myRes = nf.format(doub_value);} 
return myRes;
} // end myDoubleToString METHOD
}
