package edu.raltetro.gas;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JOptionPane;

/** 
 * Class species handles species properties 
 * molar mass, Boltzmann constant, 
 * specific heat, vhs diameter, linear and polyatomic (few)
 */

public class Species  {
	
	double molMass;// molecular mass of the species, kg
	double VHS; // exponent of temperature dependence of viscosity
	 
	static double atomicMassUnit      =1.66044e-27;
	 
	double R;//mechanical work component =Boltzmann constant/molmass
	int rotDof=0; // Degree of rotational freedom
	public static double Boltz    =1.380622e-23;
	/**
	 * Reference temperature in K for Visc and the mixture Lambda.
	 */
	static double Tref  =273;
	
	// DSMC properties
	public String name;// species names
	double diam;
	
	/* Species and their dsmc properties*/
	public static Diatomic nitrogen = new Diatomic("N2",4.649e-26,4.17e-10,2,3371.0,0.74);
	public static Diatomic oxygen = new Diatomic("O2",31.99,4.07e-10,2,2256.0,0.77);
	public static Diatomic carbonmonoxide = new Diatomic("CO",28.0,4.19e-10,2,3103.0,0.73);
	public static Diatomic hydroxyl = new Diatomic("OH",17.0,3.5e-10,2,5360.0,0.75);
	public static Diatomic chlorine = new Diatomic("Cl2",71.0,6.98e-10,2,801.0,1.01);
	public static Diatomic nitricoxide = new Diatomic("NO",30.0,4.2e-10,2,2719.0,0.79);
	static double[] vibtemp = {5261.3,2294.0,5213.0};
	public static Polyatomic water = new Polyatomic("H2O",18.0,3.9e-10,3,3,vibtemp,0.75);
	static double[] vibtemp1 = {1918.6,959.7,3382.0};
	public static Polyatomic carbondioxide = new Polyatomic("CO2",44.0,5.92e-10,2,3,vibtemp1,0.93);
	public static Species atomichydrogen = new Species("H",1.0,2.33e-10,0.75);
	public static Diatomic hydrogen = new Diatomic("H2",3.34e-27,2.92e-10,2,6159.0,0.67);
	public static Species helium = new Species("He",6.65e-27,2.33e-10,0.66);
	public static Species argon = new Species("Ar",40.0,4.17e-10,0.81);
	public static Diatomic hydrogenchloride = new Diatomic("HCl",6.14e-26,5.76e-10,2,3000.0,1.0);
	public static Species neon = new Species("Ne",3.35e-26,2.77e-10,0.66);
	public static Species krypton = new Species("Kr",1.391e-25,4.76e-10,0.8);
	public static Species xenon = new Species("Xe",2.18e-25,5.74e-10,0.85);
	public static Species atomicoxygen = new Species("O",16.0,3e-10,0.75);
 
	 public Species (double mass) // by mass
	{
		
	// A mass above 0.99 is read as atomic mass units and converted to kg; a smaller one is taken
	// as kg already. For example, 40.0 gives 6.64176e-26 kg, while 6.65e-27 is kept as is. This is
	// why the species table mixes both units.
	if (mass>.99)
	  {
		    molMass=atomicMassUnit*mass;
	    R=Boltz/molMass;
	  }
	  else molMass=mass;
	  // R is the specific gas constant. For 40 amu it is 1.380622e-23/6.64176e-26, about 207.9
	  // J/(kg K).
	  R=Boltz/molMass;
	  diam=4.17e-10; // default value of nitrogen
		}
	
	 public Species (String aname,double mass) // by mass
	{
	   if (mass>.99) molMass=atomicMassUnit*mass;
	  else molMass=mass;
	  R=Boltz/molMass;
	  name=aname;
	  
	  diam=4.17e-10; // default value of nitrogen
	    VHS=.75; //power of temperature dependence of viscosity
 	}
	
	 public Species (String aname,double mass,double diameter) // by mass
	{
		  if (mass>.99) molMass=atomicMassUnit*mass;
	  else molMass=mass;
	  R=Boltz/molMass;
	  name=aname;
	  diam=diameter; // diameter in meters
	    	}
	
	 public Species (String aname,double mass,double diameter, double kappa) // by mass
	{
	 if (mass>.99) molMass=atomicMassUnit*mass;
	  else molMass=mass;
	  R=Boltz/molMass;
	  name=aname;
	  diam=diameter; // diameter in meters
	  VHS=kappa; //power of temperature dependence of viscosity
	}
	
	 public Species() // default
	{
		molMass=atomicMassUnit;
	 R=Boltz/molMass;
	 }
	
	/**
	 * This method calculates Gamma - ratio of heats
	 * @param T double, temperature
	 * @return double, gamma
	 */
public  double Gamma (double T)
     {double z=1.6666666666666667;
     if (this instanceof Diatomic) {Gamma (T);}
     // the result of the call is not used; the monatomic value is returned
       return z;
	 }
	 /**
	  * This method calculates total enthalpy,
	  * for monatomic species including diatomic at low temperatures 
	  * @param T temperature
	  * @return double, enthalpy
	  */
	 public double Enthalpy(double T)
	     {  double h;
	      // 5/2 RT is the translational energy plus RT, per kg.
	      h=R*T*5/2;
	      return h;
	       }
	/**
	 * This method calculates vibrational Dof, overridden in subclasses
	 * @param T temperature
	 * @return double, vibrational degrees of freedom
	 */
	public double VibDof(double T)
	     {  double nu;
	      nu=0;
	      return nu;
	       }
	 /**
	  * This method handles input, name and mass of a new species
	  * @return Newspecies object
	  */
public static Species Input()
 {
	 Species Newspecies= new Species();
	 Newspecies.name=  JOptionPane.showInputDialog(
	 " Enter new species name");
	 // Non-integer input, or a cancelled dialog, makes parseInt throw NumberFormatException. A
	 // mass of 0 makes R infinite.
	 int mass= Integer.parseInt( JOptionPane.showInputDialog(
	" Enter mass in atomic mass units (integer)"));
 Newspecies.molMass=atomicMassUnit*mass;
	    Newspecies. R=Boltz/Newspecies.molMass;
	  return Newspecies;
 }
	/**
	  * This method calculates Lambda- mean free path
	  * @param n double, density
	  * @return double Lambda
	 */
public double Lambda(double n)
{double l=1/(Math.pow(2,.5)*Math.PI*diam*diam*(n/molMass));
	return l;
}
public void print()
{
   System.out.println("name is "+name+" mass is "+molMass+" kg");
   System.out.println("diam= "+diam);
	}
	/**
	  * This method print species property as a tool tip
	  * @return String, tool tip text
	 */
public String printtip()
{String s;
   DecimalFormat f= new DecimalFormat("0.000E0");
   s=name+", m= "+f.format(molMass)+" kg,"
	+" d= "+f.format(diam)+" m, VHS exponent="+VHS+" ";
	return s;
}
 /**
  * This method calculates viscosity 
  * using VHS approximation
  * @param T temperature
  * @return double Visc
  */
public double Visc(double T){
    double d=diam;
    double m=molMass;
    double k=VHS;
    double I1=(3.5-k);
    double I2=(2.5-k);
    // VHS viscosity scaled from Tref by (T/Tref)^VHS. With VHS=0.75, the divisors are 2.75*1.75,
    // so the prefactor is 1.875/4.8125, about 0.3896.
    double v=1.875*Math.pow(Boltz*m*Tref/Math.PI,.5)*Math.pow((T/Tref),k)/I1/I2/d/d;
    return  v;
}
public double ViscSum(Mixture mix, double T)
{double re=0, phi;
for(int j=0;j<mix.numberOfComponents;j++)
{phi=Math.pow(1+Math.pow(Visc(T)/mix.speciesComponents[j].Visc(T),.5)
	*Math.pow(mix.speciesComponents[j].molMass/molMass,.25),2)
	/Math.pow(8+8*molMass/mix.speciesComponents[j].molMass,.5);
	re=re+mix.moleFractions[j]*phi;
}
 return re;
}
 /**
  * This method calculates Lambda- mean free path for a mixture
  * @param n double, total density
  * @param Mix mixture
  * @param T temperature
  * @return Lambda
  */
public double Lambda(double n, Mixture Mix,double T)
{double tempd=0.0;
double kappa,const1;
for(int j=0;j<Mix.numberOfComponents;j++)
{
    kappa=.5*(VHS+Mix.speciesComponents[j].VHS);	 
    // The pair cross-section uses the mean diameter, pi*((d+dj)/2)^2, and the mean VHS exponent of
    // the two species.
    const1=Math.PI*Math.pow(diam+Mix.speciesComponents[j].diam,2)*.25
		*n*Mix.moleFractions[j]
			*Math.pow((Tref/T),(kappa-.5))*Math.pow(1+molMass/Mix.speciesComponents[j].molMass,.5);
	tempd=tempd+const1;
 }
// With no components the sum stays 0 and the result is infinite.
return 1.0/tempd;
}

/**************     SERVICE METHODS ******************/

public static double myStringToDouble(String s)
{
	double d = 0;
	Locale currentLocale = Locale.US;
	NumberFormat nf =NumberFormat.getNumberInstance(currentLocale);
	int i = 0;
	String s1 = "";
	String ma = "Error of parsing to double\n Use  1,234.56 format";
    try {
        // The US format parses the leading number of s. On failure a dialog is shown
        // and 0 is returned.
        Number num = nf.parse(s);
        d = num.doubleValue();

    } catch (ParseException ev) {
    	JOptionPane.showMessageDialog(null, ma+"\t\n i= "+i+"myString="+s1);
    }
    return d;
}
public static String myDoubleToString(double d)
{ Locale currentLocale = Locale.US;
 NumberFormat nf =NumberFormat.getNumberInstance(currentLocale);
 DecimalFormat f= new DecimalFormat("0.00000E0",new DecimalFormatSymbols(currentLocale));
nf.setMaximumFractionDigits(4);
String s1;
 // Values outside 0.001 to 999999.99999, including every negative value, use scientific format, so
 // 0.0005 gives 5.00000E-4.
 if (d>999999.99999||d<.001) s1=f.format(d); 
 else s1=nf.format(d);
return s1;
}
	
}
