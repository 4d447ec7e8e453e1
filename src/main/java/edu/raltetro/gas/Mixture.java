/*
 * Combines Species objects with mole fractions into one gas and derives mixture molar mass, gas
 * constant, heat ratio, enthalpy, Mach number, viscosity and mean free path. A constructor fills
 * the component array and fractions once, and every property method reads them. Species.ViscSum
 * and Species.Lambda(n,s,T) also read them back through package access. Nothing normalises the
 * fractions, so the averages assume they sum to 1.
 */
package edu.raltetro.gas;

public class Mixture {
	int numberOfComponents; double [] moleFractions; Species[] speciesComponents;	
	
	/**
	 * The Species objects and the fraction array are shared with the caller, not copied, and only
	 * the first input entries are used.
	 */
	public Mixture(int input, double inMoleFractions[], Species [] input2 ){//  constructor
		 numberOfComponents=input; moleFractions=inMoleFractions; 
		 speciesComponents = new Species [numberOfComponents];
		//check whether input is Diatomic or not!!
	   for(int i=0;i<numberOfComponents;++i){
		  if(input2[i] instanceof Diatomic) {
			  speciesComponents[i] =input2[i];
			   ((Diatomic)speciesComponents[i]).rotDof = ((Diatomic)input2[i]).rotDof; 
			   ((Diatomic)speciesComponents[i]).charVibTemp = ((Diatomic)input2[i]).charVibTemp;
			   }
		  else
		  if(input2[i] instanceof Polyatomic) {
			  double 	vibtemp1[]={300.0 ,300.0,300.0};  
			  speciesComponents[i] =new Polyatomic("new",44.0,2,3,vibtemp1);
			  if(speciesComponents[i] instanceof Polyatomic ) System.out.println("Oh, yes!");
			  speciesComponents[i] =input2[i];
			   ((Polyatomic)speciesComponents[i]).rotDof = ((Polyatomic)input2[i]).rotDof; 
			   ((Polyatomic)speciesComponents[i]).arrCharVibTemp = ((Polyatomic)input2[i]).arrCharVibTemp;
			   ((Polyatomic)speciesComponents[i]).NumberOfVibModes = ((Polyatomic)input2[i]).NumberOfVibModes;
			   }
		  else 
		  speciesComponents[i]=input2[i];  } 
		 }



/**
 * Wraps one species as a pure gas with fraction 1, so each weighted sum below has a single term.
 */
public Mixture(Species input ){
	numberOfComponents=1;
	moleFractions= new double[numberOfComponents]; moleFractions[0]=1.0;
	speciesComponents = new Species [1];
	//check whether input is Diatomic or not
	if(input instanceof Diatomic) {
		speciesComponents[0] =input;
		 speciesComponents[0].rotDof = ((Diatomic)input).rotDof; 
		 ((Diatomic)speciesComponents[0]).charVibTemp = ((Diatomic)input).charVibTemp;
	}
	else
    if(input instanceof Polyatomic) {
    	  double 	vibtemp1[]={300.0 ,300.0,300.0};  
    	  speciesComponents[0] =new Polyatomic("new",44.0,2,3,vibtemp1);
    	  if(speciesComponents[0] instanceof Polyatomic ) 
    		  speciesComponents[0] =input;
		   speciesComponents[0].rotDof = ((Polyatomic)input).rotDof; 
		   ((Polyatomic)speciesComponents[0]).arrCharVibTemp = ((Polyatomic)input).arrCharVibTemp;
		   ((Polyatomic)speciesComponents[0]).NumberOfVibModes = ((Polyatomic)input).NumberOfVibModes;
		   }
    else 
	speciesComponents[0]=input; }
	
	
public void print (){for(int i=0;i<numberOfComponents;++i){
	System.out.println("Component "+i+ "mole fraction is "+moleFractions[i]);
    System.out.println( speciesComponents[i].printtip());
	}}

         /**
          * Each specific enthalpy is weighted by x_i·m_i and divided by molmass(), so a pure gas
          * returns its own Enthalpy(T).
          */
         public double Enthalpy (double T){
          double h=0;
           for(int i=0;i<numberOfComponents;i++)
          h+=moleFractions[i]*speciesComponents[i].molMass*speciesComponents[i].Enthalpy(T);
         return h/molmass();
          }

          /**
           * Computes σ=Σx_i(rot_i+vib_i) and returns (σ+5)/(σ+3). Casts are needed because the
           * subclasses hide Species.rotDof, and plain species add 0. Equal parts Ar and N2 with
           * negligible vibration give σ=1 and 1.5.
           */
          public double Gamma(double T){
          double sigma=0;int RotDof=0;
          for(int i=0;i<numberOfComponents;++i)
            { if( ( speciesComponents[i] )  instanceof Diatomic) 
              RotDof=((Diatomic)speciesComponents[i]).rotDof;
            else
            if( ( speciesComponents[i] )  instanceof Polyatomic) 
	    		  RotDof=((Polyatomic)speciesComponents[i]).rotDof;
            else
              RotDof=0;
            sigma+=moleFractions[i]*(RotDof+ speciesComponents[i].VibDof(T));
          }
           return (sigma+5.)/(sigma+3.);
           } 

/**
 * Fraction-weighted mass in kg, the divisor for Enthalpy and R.
 */
public double molmass(){// determine mixture mass
	  double mixtureMolMass=0;
	  for(int i=0;i<numberOfComponents;++i)
	  {mixtureMolMass+=moleFractions[i]*(speciesComponents[i].molMass);}
	  return mixtureMolMass;
	  }

public double Mach(double V, double T)
{
	// sqrt(R·γ·T) is the mixture speed of sound.
	return V/Math.pow(this.R()*this.Gamma(T)*T,0.5);
 
}

public void print (int i){
	for(int i1=0;i1<numberOfComponents;++i1){
		System.out.println("Component "+i1+ "  is  "+ speciesComponents[i1].name+" its mole fraction is "+moleFractions[i1]);
		}}

/**
 * Each R_i is Boltz/m_i, so each term is x_i·Boltz and the result is Boltz·Σx_i/molmass().
 */
public double R() // Mixture gas constant 
{
double dum=0;
for(int i=0;i<this.numberOfComponents;i++)
{
	dum=dum+this.moleFractions[i]*this.speciesComponents[i].molMass*speciesComponents[i].R;
}
return dum/this.molmass();
}

/**
 * The self term of each ViscSum is 1, so a pure gas returns its own Visc(T).
 */
public double Visc(double T){
	double mu_m=0.;
	for(int i=0;i<numberOfComponents;++i)
	{ mu_m +=moleFractions[i]*( speciesComponents[i].Visc(T) )/speciesComponents[i].ViscSum(this,T) ;  }
	    	   
	return mu_m;}

/**
 * Averages the pure-gas mean free paths and ignores collisions between unlike species.
 */
public double Lambda(double p){
	double mfp_m=0.;

	for(int i=0;i<numberOfComponents;++i)
	{
		double dum1=speciesComponents[i].Lambda(p);
		mfp_m +=moleFractions[i]*dum1;
	     }
	   return mfp_m;
    }

/**
 * Each component's collision sum runs over the whole mixture at T, and the results are then
 * fraction-averaged.
 */
public double Lambda(double p,double T)
{
	double mfp_m=0.;
	for(int i=0;i<numberOfComponents;++i)
	{
		double dum1=speciesComponents[i].Lambda(p,this,T);
		mfp_m +=moleFractions[i]*dum1;
	     }
	   return mfp_m;
    }

}
