/*
 * Drop-down of gas names that turns the current selection into a Species by matching names,
 * falling back to nitrogen with a warning dialog; its tooltip shows that species' tip text.
 */
import edu.raltetro.gas.Species;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

class GasChoiceBox extends JComboBox {

    String selectedName; 
    Species selectedSpecies;
    String[] gasNames; 
    Species[] gasSpecies;
    int numberOf;
    /**
     * Constructor for objects of class GasChoiceBox
     */
    public GasChoiceBox(String[] options, Species[] gases)
    {   super(options);
        // Overwrites the caller's options array with the species names, so options must be at
        // least as long as gases.
        gasNames=options; gasSpecies=gases;
        for(int i=0; i<gasSpecies.length; i++){
            gasNames[i]=gases[i].name;
            numberOf=gasSpecies.length;
        };
    }
    public GasChoiceBox(String[] options)
    {   super(options);
        gasNames=options; 
    }
    public  Species getSpecies()
    {   boolean trouble = true;
        selectedSpecies = Species.nitrogen;
        selectedName = (String) getSelectedItem();
        // numberOf is zero after the one-argument constructor, so on that path the loop never runs
        // and the nitrogen fallback with its dialog is taken.
        for(int i=0; i<numberOf; i++){
            if(gasSpecies[i].name.equals(selectedName)) { selectedSpecies=gasSpecies[i]; trouble=false; }
        };
        if(trouble) {JOptionPane.showMessageDialog(null,"Error chosing gas species\n use nitrogen by default");};
        return selectedSpecies;
    };

    public String getToolTipText(){
        return getSpecies().printtip();
    };
    

}
