/*
 * Describes a species with several vibrational modes, each with its own characteristic
 * temperature. Its vibration, heat-ratio, enthalpy and description methods sum over those modes. A
 * mass above 0.99 is read in atomic mass units and converted to kg; a smaller one is taken as kg.
 */
package edu.raltetro.gas;

import java.text.DecimalFormat;

public class Polyatomic extends Species {
	int rotDof; int NumberOfVibModes; double [] arrCharVibTemp;double perfGamma;
	
public Polyatomic(double MolMassA, int RotDofA,
				  int VibModes, double [] CharVibTempA){
	  if(MolMassA>.99) molMass=MolMassA*atomicMassUnit;
	  else molMass=MolMassA;
	  rotDof=RotDofA;
	  // The temperature array is stored, not copied, and must hold at least VibModes entries.
	  NumberOfVibModes = VibModes; arrCharVibTemp= CharVibTempA;
	  R=Boltz/molMass;
	} 

public Polyatomic(String N, double MolMassA,double D,  int RotDofA,
		 int VibModes, double [] CharVibTempA){
	if(MolMassA>.99) molMass=MolMassA*atomicMassUnit;
	  else molMass=MolMassA;rotDof=RotDofA;
	  NumberOfVibModes = VibModes; arrCharVibTemp= CharVibTempA;
	  R=Boltz/molMass;
	  name = N; diam = D;
	}
public Polyatomic(String N, double MolMassA,double D,  int RotDofA,
		 int VibModes, double [] CharVibTempA, double vhs){
	if(MolMassA>.99) molMass=MolMassA*atomicMassUnit;
	  else molMass=MolMassA;rotDof=RotDofA;
	  NumberOfVibModes = VibModes; arrCharVibTemp= CharVibTempA;
	  R=Boltz/molMass;
	  name = N; diam = D;VHS = vhs;
	}

public Polyatomic(String N, double MolMassA,  int RotDofA,
		 int VibModes, double [] CharVibTempA){
	if(MolMassA>.99) molMass=MolMassA*atomicMassUnit;
	  else molMass=MolMassA;rotDof=RotDofA;
	  NumberOfVibModes = VibModes; arrCharVibTemp= CharVibTempA;
	  R=Boltz/molMass;
	  name = N; 
	}

public double VibDof(double T){
	double dum=0.;
	for(int i=0;i<NumberOfVibModes;++i){
	// For CO2 at 1918.6 K, the first mode alone contributes about 1.164.
	dum+=2.*arrCharVibTemp[i]/T/(Math.pow(Math.E,arrCharVibTemp[i]/T)-1);}
	return dum;
}

public double Gamma(double T){
	return (5+rotDof+VibDof(T))/(3.+rotDof+VibDof(T));
}

public double Enthalpy (double T){
	// Enthalpy is per unit mass because R=Boltz/molMass.
	return R*T*(5.+rotDof+VibDof(T)) /2.;
}

public String printtip(){
	 DecimalFormat df = new DecimalFormat("0.000E0");
 String res =name+", m="+df.format(molMass)+" kg, d="+df.format(diam)+ " m, # of rot. d.o.f is "+rotDof+
		 "char vib temps are: ";
 // Commas go between temperatures and the last one is appended after the loop, so at least one
 // mode is required.
 for (int j=0;j<NumberOfVibModes-1;++j){
  res+=(arrCharVibTemp[j]+", ");}
 res+=arrCharVibTemp[ NumberOfVibModes-1];res+=" K";
	return res;
	}
}
