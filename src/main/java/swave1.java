/*
 * Applet that opens a DrawFrame on start and holds the static normal-shock solvers called by
 * PlotFrame. perfNormalShock applies the constant-Gamma shock relations with Gamma taken at T1.
 * secant searches for the downstream density that CalcNewRho2 maps to itself, and CalcNewRho2
 * turns a density guess into pressure, enthalpy and, by bisection, temperature from the mixture's
 * temperature-dependent enthalpy.
 */
import edu.raltetro.gas.Mixture;
import edu.raltetro.gas.Species;

import java.applet.Applet;
import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.JPanel;

public class swave1 extends Applet
{
    public static Species[] myGases={Species.water,Species.carbondioxide,Species.nitrogen,Species.oxygen,
        Species.hydrogen,Species.carbonmonoxide,Species.hydroxyl,Species.chlorine,Species.nitricoxide,
        Species.hydrogenchloride,Species.atomicoxygen,Species.atomichydrogen,Species.helium,
        Species.argon,Species.xenon,Species.krypton};

    public void start()
    {
        new DrawFrame().show();

    }


    public static double[] perfNormalShock(Mixture smes, double V1, double P1, double T1)
    {   double Gamma = smes.Gamma(T1);
        double rho1 = P1/smes.R()/T1;
        double M1=V1/Math.pow(smes.R()*Gamma*T1,0.5);
        // For Gamma 1.4 and M1 = 2: M2 squared is 9/27, so M2 is about 0.577, P2/P1 = 4.5, the
        // density ratio is 2.67 and T2/T1 = 4.5*0.375, about 1.69.
        double M2square=(M1*M1+2/(Gamma-1))/(2*Gamma/(Gamma-1)*M1*M1-1);
        double M2=Math.pow(M2square,0.5);
        double P2 = (2*Gamma/(Gamma+1)*M1*M1-(Gamma-1)/(Gamma+1))*P1;
        double rho2perf=(Gamma+1)*M1*M1/(2+(Gamma-1)*M1*M1)*rho1;
        // Mass conservation: rho1*V1 = rho2*V2.
        double V2perf = V1*rho1/rho2perf;
        double T2perf=(2*Gamma/(Gamma+1)*M1*M1-(Gamma-1)/(Gamma+1))*((Gamma-1)/(Gamma+1)+2/(Gamma+1)/M1/M1)*T1;
        double[]  A = new double[6];
        A[0]=M2; A[1]=rho2perf; A[2]=P2; A[3]=T2perf; A[4]=V2perf; A[5]=M1;
        return A;
    }

    public static double[] secant(Mixture smes, double V1, double P1, double T1) //for imperfect gas
    {   //P1, T1 are upstream pressure and temperature
        double accuracy=0.00001; // accuracy level
        double[] finalResult;
        // The first iterate is the perfect-gas density and the second is CalcNewRho2 applied to
        // it.
        double RHOperf=perfNormalShock(smes, V1, P1, T1)[1];
        double RHO2_1, RHO2_2, RHO2;
        double[] previousResult=CalcNewRho2(smes,RHOperf,V1,P1,T1);
        RHO2_1=RHOperf;
        RHO2_2=previousResult[1];
        finalResult=CalcNewRho2(smes, RHO2_2, V1, P1, T1);
        // secant iteration for the fixed point of CalcNewRho2 in the downstream density
        int loopsecant=0;
        // Stops once two iterates differ by at most 1e-5 of the older one, or after 100 steps,
        // returning the last evaluation either way.
        while(Math.abs(RHO2_1-RHO2_2)>RHO2_1*accuracy & loopsecant<100){
            // Secant step on g(rho) = F(rho) - rho, with F the density returned by CalcNewRho2,
            // written with the F values at the last two iterates.
            RHO2=(previousResult[1]*RHO2_2-finalResult[1]*RHO2_1)/(RHO2_2-RHO2_1-finalResult[1]+previousResult[1]);
            
            previousResult=finalResult;
            RHO2_1=RHO2_2; RHO2_2=RHO2;
            finalResult=CalcNewRho2(smes, RHO2_2, V1, P1, T1);
            loopsecant++;
        };
        double[] perfResult=perfNormalShock(smes, V1, P1, T1);
        
        // If the real-gas temperature exceeds the perfect-gas one, density, temperature, velocity
        // and pressure are replaced by the perfect-gas values, while index 2 keeps the enthalpy
        // from CalcNewRho2.
        if(finalResult[3]>perfResult[3]) {
            finalResult[1]=perfResult[1]; 
            finalResult[3]=perfResult[3];
            finalResult[4]=perfResult[4];
            finalResult[0]=perfResult[2];
        };
        return finalResult;
    }
    
    public static double[] CalcNewRho2(Mixture smes, double RHOguess, double V1, double P1, double T1)
    {
        double[] finalResult=new double[5];
        double accuracy=0.0000001; // accuracy level
        int iterator=0; //number of iterations
        double rho1 = P1/smes.R()/T1;
        double P2 = P1+rho1*V1*V1*(1-rho1/RHOguess);
        //impulse equation of two states and energy equation to solve for T2 and Enthalpy2
        double h2 = smes.Enthalpy(T1) + 0.5*V1*V1*(1-rho1/RHOguess*rho1/RHOguess);
        double T1New=T1;
        // The bracket runs from T1 to 100 K above the perfect-gas T2 and relies on Enthalpy rising
        // with temperature; if h2 lies beyond the enthalpy at the upper bound, the search closes
        // in on that bound.
        double T2guess=perfNormalShock(smes, V1, P1, T1)[3];
        T2guess=T2guess+100;
        // Set before the loop so T2 has a value even if the bracket is already narrow enough.
        double T2new=(T1New+T2guess)*0.5;
        // bisection on temperature until the enthalpy matches h2
        while((T2guess-T1New>accuracy*T1New)&(iterator<1000)){
             iterator++;
             T2new=(T1New+T2guess)*0.5;
             double myH2=smes.Enthalpy(T2new);
             if((h2-myH2)>0)T1New=T2new;
             else T2guess=T2new;
         }
        double T2=T2new;
        // The ideal-gas law gives the density for the new temperature; secant compares it with
        // RHOguess.
        double RHO2=P2/smes.R()/T2;
        finalResult[0]=P2;
        finalResult[1]=RHO2;
        finalResult[2]=h2;
        finalResult[3]=T2;
        finalResult[4]=(rho1*V1)/RHO2;
        return finalResult;
    }
    
    /**
     * Sets the cell position and span on the given constraints, then adds the component to the
     * panel with them.
     */
    public static void add(JPanel p, Component c,GridBagConstraints g,int x,int y,int w,int h)
    {   g.gridx=x; g.gridy=y; g.gridwidth=w; g.gridheight=h;
        p.add(c,g);
    }
}
