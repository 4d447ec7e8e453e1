/*
 * Checks the gas model against numbers worked by hand: a species entered through two dialogs, the
 * number parser and formatter, mole-fraction averages for a mixture, mixed viscosity, mean free
 * path and vibrational degrees of freedom. Dialogs are answered through Gui.answering. The one
 * test that changes the default locale puts it back in a finally block.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.raltetro.gas.Diatomic;
import edu.raltetro.gas.Mixture;
import edu.raltetro.gas.Polyatomic;
import edu.raltetro.gas.Species;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** Gas properties and the number formats, against values worked by hand. */
class GasTest
{
    /**
     * Expected values are built from these two constants, so a molar mass of 168 comes back as 168
     * * AMU and R as K over that mass.
     */
    static final double K = 1.380622E-23, AMU = 1.660440E-27;

    @Test void inputMakesANewSpeciesFromItsTwoDialogs() throws Exception
    {   Species[] made = new Species[1];
        List<String> asked = Gui.answering(() -> made[0] = Species.Input(), "Kr2", "168");
        assertEquals(2, asked.size());
        assertEquals("Kr2", made[0].name);
        Mixture pure = new Mixture(made[0]);
        assertEquals(168 * AMU, pure.molmass(), 1e-35);
        assertEquals(K / (168 * AMU), pure.R(), 1e-9);
    }

    @Test void textParsesInUsFormatAndBadTextGivesTheDialogAndZero() throws Exception
    {   assertEquals(1234.56, Species.myStringToDouble("1,234.56"));
        // Starting at -1 shows that the failed parse really returns 0 and does not just leave the
        // value alone.
        double[] read = {-1};
        List<String> said = Gui.answering(() -> read[0] = Species.myStringToDouble("abc"));
        assertTrue(said.get(0).startsWith("Error of parsing to double"));
        assertEquals(0, read[0]);
    }

    @Test void numbersShowPlainFromAThousandthToAMillionElseScientific()
    {   assertEquals("1,234.5679", Species.myDoubleToString(1234.56789));
        assertEquals("0.001", Species.myDoubleToString(0.001));
        assertEquals("5.00000E-4", Species.myDoubleToString(0.0005));
        assertEquals("1.00000E6", Species.myDoubleToString(1e6));
        assertEquals("-2.00000E0", Species.myDoubleToString(-2));
        Locale was = Locale.getDefault();
        // Under a German default the output still uses a point, so the format does not follow the
        // default locale.
        Locale.setDefault(Locale.GERMANY);
        try { assertEquals("2.41000E25", Species.myDoubleToString(2.41e25)); }
        finally { Locale.setDefault(was); }
    }

    @Test void mixtureGammaAndRFollowTheMoleFractions()
    {   Mixture m = new Mixture(2, new double[] {0.5, 0.5}, new Species[] {Species.argon, Species.nitrogen});
        assertEquals(1.5, m.Gamma(100), 1e-9);
        assertEquals(K / (0.5 * 40 * AMU + 0.5 * 4.649E-26), m.R(), 1e-9);
        // Gamma 1.5 gives gamma / (gamma - 1) = 3, so the enthalpy at T = 100 is 3 R T.
        assertEquals(3 * m.R() * 100, m.Enthalpy(100), 1e-6);
    }

    @Test void wilkeViscosityWeighsEachPairByItsMassRatio()
    {   Species light = new Species("A", 10., 3E-10, .75), heavy = new Species("B", 40., 3E-10 * Math.sqrt(2), .75);
        Mixture m = new Mixture(2, new double[] {0.5, 0.5}, new Species[] {light, heavy});
        double mu = light.Visc(400);
        assertEquals(mu, heavy.Visc(400), mu * 1e-12);
        // With equal viscosities each weight is (1 + (Mj/Mi)^0.25)^2 / sqrt(8(1 + Mi/Mj)): (1 +
        // √2)^2 / √10 for A against B and (1 + √0.5)^2 / √40 for B against A.
        double phiAB = Math.pow(1 + Math.sqrt(2), 2) / Math.sqrt(10), phiBA = Math.pow(1 + Math.sqrt(.5), 2) / Math.sqrt(40);
        double expected = 0.5 * mu / (0.5 + 0.5 * phiAB) + 0.5 * mu / (0.5 * phiBA + 0.5);
        assertEquals(expected, m.Visc(400), mu * 1e-9);
    }

    @Test void meanFreePathSumsTheCollisionPartners()
    {   double d = 3E-10, n = 1e22;
        Species a = new Species("A", 10., d, 1.), b = new Species("B", 30., d, 1.);
        Mixture m = new Mixture(2, new double[] {0.5, 0.5}, new Species[] {a, b});
        // Each partner adds its fraction times sqrt(1 + own mass / partner mass): A meets A at √2
        // and B at √(4/3), and B meets A at 2 and B at √2.
        double lambdaA = 1 / (Math.PI * d * d * n * (0.5 * Math.sqrt(2) + 0.5 * Math.sqrt(4 / 3.)));
        double lambdaB = 1 / (Math.PI * d * d * n * (0.5 * 2 + 0.5 * Math.sqrt(2)));
        double expected = 0.5 * lambdaA + 0.5 * lambdaB;
        assertEquals(expected, m.Lambda(n, 273), expected * 1e-12);
        // With the exponent 1, four times the temperature doubles the path, since 4^(1 - 0.5) = 2.
        assertEquals(2 * expected, m.Lambda(n, 4 * 273), expected * 1e-12);
    }

    @Test void vibrationalDegreesOfFreedomGrowWithTemperature()
    {   Diatomic two = new Diatomic("X2", 28., 4E-10, 2, 1000., .75);
        // At T equal to the 1000 mode, x = 1 and 2x/(e^x - 1) gives 2/(e - 1). Far above it the
        // value nears 2.
        assertEquals(2 / (Math.E - 1), two.VibDof(1000), 1e-12);
        assertEquals(2, two.VibDof(1e7), 1e-3);
        Polyatomic three = new Polyatomic("X3", 44., 4E-10, 2, 3, new double[] {1000, 1000, 2000}, .75);
        assertEquals(4 / (Math.E - 1) + 4 / (Math.exp(2) - 1), three.VibDof(1000), 1e-12);
    }
}
