/*
 * Describes a two-atom gas species with rotational degrees of freedom and one characteristic
 * vibration temperature. It overrides the Species vibration, heat-ratio and enthalpy formulas, so
 * callers holding a Species reference get temperature-dependent values.
 */
package edu.raltetro.gas;

import java.text.DecimalFormat;

public class Diatomic extends Species {
	int rotDof; double charVibTemp; double perfGamma;

public Diatomic(double MolMassA, int RotDofA, double CharVibTempA){
  molMass=MolMassA;rotDof=RotDofA;charVibTemp=CharVibTempA;
  R=Boltz/molMass;
} 

/**
 * An int mass is read in atomic mass units, while a double mass in the next two constructors is
 * read as kg. perfGamma ignores vibration, so rotDof 2 gives 7/5.
 */
public Diatomic(int A, int B, double C){
	molMass=A*atomicMassUnit;rotDof=B;charVibTemp=C;
	R=Boltz/molMass;perfGamma=(5.+rotDof)/(3.+rotDof);
}

public Diatomic(String N, int A, int B, double C){
	molMass=A*atomicMassUnit;rotDof=B;charVibTemp=C;
	R=Boltz/molMass;perfGamma=(5.+rotDof)/(3.+rotDof);
	name=N;
}

public Diatomic(String N, int A, double D, int B, double C){
	molMass=A*atomicMassUnit;rotDof=B;charVibTemp=C;
	R=Boltz/molMass;perfGamma=(5.+rotDof)/(3.+rotDof);
	name=N;diam=D;
}

public Diatomic(String N, double A, int B, double C){
	molMass=A;rotDof=B;charVibTemp=C;
	R=Boltz/molMass;perfGamma=(5.+rotDof)/(3.+rotDof);
	name=N;
}

public Diatomic(String N, double A, double D, int B, double C){
	molMass=A;rotDof=B;charVibTemp=C;
	R=Boltz/molMass;perfGamma=(5.+rotDof)/(3.+rotDof);
	name=N;diam=D;
}

public Diatomic(String N, double A, double D, int B, double C, double E){
	// A mass above 0.5 is read in atomic mass units, so 31.99 becomes about 5.312E-26 kg; a
	// smaller value is already kg.
	if(A>.5)molMass=A*atomicMassUnit;else molMass=A;
	rotDof=B;charVibTemp=C;
	R=Boltz/molMass;perfGamma=(5.+rotDof)/(3.+rotDof);
	name=N;diam=D;VHS=E;
}

public String printtip(){
	 DecimalFormat df = new DecimalFormat("0.000E0");
	return  name+", m= "+df.format(molMass)+"kg, "+"d="+df.format(diam)+" m, "+
	        "# of rot d.o.f. is "+rotDof+", char. vibr. temp. is "+charVibTemp+" K";
	}

public double VibDof(double T){
	// 2(θ/T)/(e^(θ/T)-1) is near 0 when cold, about 1.164 at T=θ, and approaches 2 when hot.
	return 2.*charVibTemp/T/(Math.pow(Math.E,charVibTemp/T)-1);
}

public double Gamma(double T){
	return (5+rotDof+VibDof(T))/(3.+rotDof+VibDof(T));
}

public double Enthalpy (double T){
	return R*T*(5.+rotDof+VibDof(T)) /2.;
}
}
