/*
 * Swing editor for a single Reaction: a description field sits above a tabbed pane with five tabs
 * (fuel, fire suppression, heat release rate, byproducts, and custom properties under the "REAC"
 * key). init enables the editor and copies the reaction into every tab. preview validates quietly
 * and then writes the form into the given reaction with the preview flag set. commit wraps the
 * same write in a one-time task that is handed to the mediator's task manager. saveReaction writes
 * the description and custom properties on every call, but writes each of the four inner tabs only
 * when that tab reports itself modified. In the fuel tab, the fuel-type combo decides which fields
 * are enabled and which species the species combo shows.
 */
package eltabex.gui.reaction;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;

import net.sourceforge.jeuclid.swing.JMathComponent;

import eltabex.Actions;
import eltabex.Intl;
import eltabex.PyroMod;
import eltabex.EltaBex;
import eltabex.domain.ExSpec;
import eltabex.domain.ExSpecList;
import eltabex.domain.reaction.Reaction;
import eltabex.domain.reaction.ReactionList;
import eltabex.domain.variant.Variant;
import eltabex.gui.CustomFDSPanel;
import eltabex.gui.comboboxes.ExSpecComboBox;
import eltabex.gui.comboboxes.PyroComboBox;
import eltabex.unitsystem.UnitSystem;

import melvotra.gui.Application;
import melvotra.gui.GridBagHelper;
import melvotra.gui.GridBagUtil;
import melvotra.gui.IEditor;
import melvotra.gui.LinkStatus;
import melvotra.gui.TitleSeparator;
import melvotra.gui.guiCheckBox;
import melvotra.gui.guiComboBox;
import melvotra.gui.guiConstUnitDoubleField;
import melvotra.gui.guiDialog;
import melvotra.gui.guiDoubleField;
import melvotra.gui.guiLabel;
import melvotra.gui.guiPanel;
import melvotra.gui.guiRadioButton;
import melvotra.gui.guiTextField;
import melvotra.gui.guiUnitDoubleField;
import melvotra.units.UnitDouble;
import melvotra.util.AOneTimeTask;
import melvotra.util.DoubleVR;
import melvotra.util.IObjectFilter;

public class ReactionConfigPanel extends guiPanel implements IEditor<Reaction> {
    /**
     * Read once when the editor is built; the byproducts and fire-suppression tabs take their
     * field units from it, so those units stay fixed for the life of the panel.
     */
    private UnitSystem d_currentUS = ((EltaBex)Application.getApp()).getUnitSystem();
    private guiTextField d_fyiFld;
    private ReactionList d_reacList = EltaBex.getApp().getMediator().getReactions();

    /*
     * This TabbedPane could be a problem. Can you have a tabbed pane in an
     * editor? This may cause wierd behaviours.
     */
    private final JTabbedPane d_tabs;
    /**
     * The four inner tabs are the only parts that saveReaction writes conditionally, based on
     * their own modified flags.
     */
    private final FuelPanel d_fuelPanel = new FuelPanel();
    private final HRRPanel d_hrrPanel;
    private final FireSupPanel d_fireSupPanel = new FireSupPanel();
    private final ByproductsPanel d_byproductsPanel = new ByproductsPanel();
    private final CustomFDSPanel d_advancedPnl;

    public ReactionConfigPanel() {
        // HRRPanel is a static nested class, so it needs no outer instance and looks up the unit
        // system by itself.
        d_hrrPanel = new HRRPanel();
        // The "REAC" key given here must match the keys used in loadReaction and saveReaction, or
        // the custom properties will not round-trip.
        d_advancedPnl = new CustomFDSPanel(true, true, Arrays.asList(new String[] { "REAC" }));
        d_tabs = new JTabbedPane();
        d_tabs.addTab(Intl.__("Fuel"), d_fuelPanel);
        d_tabs.addTab(Intl.__("Fire Suppression"), d_fireSupPanel);
        d_tabs.addTab(Intl.__("Heat Release Rate"), d_hrrPanel);
        d_tabs.addTab(Intl.__("Byproducts"), d_byproductsPanel);
        d_tabs.addTab(Intl.__("Advanced"), d_advancedPnl);

        getEditorPanel().setLayout(new GridBagLayout());
        d_fyiFld = new guiTextField();

        GridBagHelper gbh = new GridBagHelper(getEditorPanel());
        gbh.addRow(Intl.__("Description:"), d_fyiFld, 1.0);
        // Weights of 1 and 1 let the tab pane take the remaining space under the description row.
        gbh.addRow(d_tabs, new double[] {1,1}, GridBagHelper.REMAINING);

        // The editor starts disabled and unmodified; only init with a non-null reaction turns it
        // on.
        setEnabled(false);
        setModified(false);
    }

    /**
     * Disabling a Swing container does not disable its children, so the call is forwarded to the
     * description field and to every tab.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        d_fyiFld.setEnabled(enabled);
        d_byproductsPanel.setEnabled(enabled);
        d_fireSupPanel.setEnabled(enabled);
        d_fuelPanel.setEnabled(enabled);
        d_hrrPanel.setEnabled(enabled);
        d_advancedPnl.setEnabled(enabled);
    }

    /**
     * Validation is not run here. The write happens inside the task with preview set to false, so
     * a predefined fuel species is added to the project and the real default fuel is requested.
     * The same object passed in is returned.
     */
    public Reaction commit(final Reaction dataObj) {
        AOneTimeTask task = new AOneTimeTask() {
            @Override
            public void run() {
                saveReaction(dataObj, false);
            }
        };

        // The task is submitted under the label "Edit Reaction"; the modified flag is cleared
        // right after submission.
        EltaBex.getApp().getMediator().getTaskManager().exec(task, Intl.__("Edit Reaction"));
        setModified(false);
        return dataObj;
    }

    /**
     * The editor is its own panel; the constructor sets the GridBagLayout on this same object.
     */
    public guiPanel getEditorPanel() {
        return this;
    }

    /**
     * With null, the editor is disabled and the fields are left holding whatever they showed
     * before, because loadReaction is skipped. In both cases the modified flag is reset.
     */
    public void init(Reaction dataObj) {
        setEnabled(dataObj != null);
        if (dataObj != null)
            loadReaction(dataObj);
        setModified(false);
    }

    /**
     * Validation runs without a dialog and without switching tabs; an invalid form yields null.
     * Otherwise dataObj itself is changed in place and returned, so callers should pass an object
     * they are prepared to have altered.
     */
    public Reaction preview(Reaction dataObj) {
        if (!validateData(false, false)) {
            return null;
        }

        saveReaction(dataObj, true);
        return dataObj;
    }

    /**
     * Every tab is loaded, whatever its modified state.
     */
    public void loadReaction(Reaction reac) {
        d_fyiFld.setText(reac.getFYI());
        d_fuelPanel.loadData(reac);
        d_fireSupPanel.loadData(reac);
        d_byproductsPanel.loadData(reac);
        d_hrrPanel.loadData(reac);
        // The advanced panel is cleared before loading so that custom properties from a previously
        // shown reaction do not carry over.
        d_advancedPnl.clear();
        d_advancedPnl.load("REAC", reac.getCustomFDSProps());
    }

    /**
     * A tab whose modified flag is false leaves the reaction's existing values for that tab
     * untouched. The preview flag only matters to the fuel tab.
     */
    public void saveReaction(Reaction reac, boolean preview) {
        reac.setFYI(d_fyiFld.getText());
        if (d_fuelPanel.isModified())
            d_fuelPanel.saveData(reac, preview);
        if (d_fireSupPanel.isModified())
            d_fireSupPanel.saveData(reac);
        if (d_byproductsPanel.isModified())
            d_byproductsPanel.saveData(reac);
        if (d_hrrPanel.isModified())
            d_hrrPanel.saveData(reac);

        reac.setCustomFDSProps(d_advancedPnl.save("REAC"));
    }

    /**
     * Edits how energy release is specified (per unit mass of oxygen or as a heat of combustion),
     * the ideal-energy flag, the CO and soot yields, and the hydrogen fraction.
     */
    private class ByproductsPanel extends guiPanel {
        private guiRadioButton d_epumRB;
        private guiRadioButton d_hocRB;
        private guiCheckBox d_ideal;

        private guiConstUnitDoubleField d_epum, d_hoc;
        private guiDoubleField d_co, d_soot, d_hFraction;
        private guiLabel d_epumUnitLab, d_hocUnitLab;

        public ByproductsPanel() {
            setLayout(new GridBagLayout());
            guiLabel energyReleasedLbl = new guiLabel(Intl.__("Energy Released") + ":");
            d_epumRB = new guiRadioButton(Intl.__("Specify release per unit mass oxygen") + ":");
            d_hocRB = new guiRadioButton(Intl.__("Specify heat of combustion") + ":");
            // Both fields use the heat-of-combustion unit from the current unit system, including
            // the per-unit-mass-oxygen value.
            d_epum = new guiConstUnitDoubleField(d_currentUS.getHeatOfCombustion());
            d_hoc = new guiConstUnitDoubleField(d_currentUS.getHeatOfCombustion());
            d_ideal = new guiCheckBox(Intl.__("<html>Energy is Ideal (does not account for yields of CO, H<sub>2</sub>, or Soot)</html>"));
            // Each unit label shows the fixed unit of its own field.
            d_epumUnitLab = new guiLabel(d_epum.getUnit().toString());
            d_hocUnitLab = new guiLabel(d_hoc.getUnit().toString());

            // The three fractions are restricted to the range 0 to 1 by their value range.
            d_co = new guiDoubleField(DoubleVR.between(0, 1, true, true));
            d_soot = new guiDoubleField(DoubleVR.between(0, 1, true, true));
            d_hFraction = new guiDoubleField(DoubleVR.between(0, 1, true, true));

            guiLabel coLabel = new guiLabel(Intl.__("<html>CO Yield (Y<sub>co</sub>):</html>"));
            guiLabel sootLabel = new guiLabel(Intl.__("<html>Soot Yield (Y<sub>s</sub>):</html>"));
            guiLabel hfractionLbl = new guiLabel(Intl.__("Hydrogen Fraction:"));

            int row = 0;
            int gap = 12;
            int small = 6;
            GridBagUtil.add(this, energyReleasedLbl, 0, row++, 1, 1, gap, gap, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            // The left indent of 2 * gap + small is 2 * 12 + 6 = 30, the same literal indent the
            // fire suppression tab uses for its sub-rows.
            GridBagUtil.add(this, d_epumRB, 0, row, 2, 1, 0, 2 * gap + small, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_epum, 2, row, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_epumUnitLab, 3, row++, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, d_hocRB, 0, row, 2, 1, 0, 2 * gap + small, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_hoc, 2, row, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_hocUnitLab, 3, row++, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, d_ideal, 0, row++, 4, 1, 0, 2 * gap + small, gap, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, coLabel, 0, row, 1, 1, 0, gap, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_co, 1, row++, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, sootLabel, 0, row, 1, 1, 0, gap, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_soot, 1, row++, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, hfractionLbl, 0, row, 1, 1, 0, gap, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_hFraction, 1, row++, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.addGlue(this);

            // The button group makes the two energy choices mutually exclusive; each radio button
            // is then linked to its own value field and unit label.
            ButtonGroup bg = new ButtonGroup();
            bg.add(d_epumRB);
            bg.add(d_hocRB);
            LinkStatus.link(d_epumRB, new Component[] { d_epum });
            LinkStatus.link(d_epumRB, new Component[] { d_epumUnitLab });
            LinkStatus.link(d_hocRB, new Component[] { d_hoc });
            LinkStatus.link(d_hocRB, new Component[] { d_hocUnitLab });
        }

        /**
         * The per-unit-mass-oxygen value is always loaded.
         */
        private void loadData(Reaction reac) {
            d_epum.setValue(reac.getEpumo2());
            // The heat of combustion is loaded only when its variant is CONSTANT; otherwise the
            // field keeps its previous value.
            if (reac.getHeatOfCombustion().getType() == Variant.Type.CONSTANT) {
                d_hoc.setValue((UnitDouble) reac.getHeatOfCombustion().val);
            }
            // Any energy type other than EPUMO2 selects the heat-of-combustion button.
            if (reac.getEnergyType() == Reaction.EnergyRelease.EPUMO2) {
                d_epumRB.setSelected(true);
            } else {
                d_hocRB.setSelected(true);
            }

            d_ideal.setSelected(reac.isIdeal());
            d_co.setValue(reac.getCOYield());
            d_soot.setValue(reac.getSootYield());
            d_hFraction.setValue(reac.getSootHFraction());
        }

        /**
         * Both energy values are written regardless of which button is selected; the selection
         * only sets the energy type.
         */
        public void saveData(Reaction reac) {
            reac.setEpumo2((UnitDouble) d_epum.getValue());
            reac.setHeatOfCombustion((UnitDouble) d_hoc.getValue());
            if (d_epumRB.isSelected()) {
                reac.setEnergyType(Reaction.EnergyRelease.EPUMO2);
            } else {
                reac.setEnergyType(Reaction.EnergyRelease.HEAT_OF_COMBUSTION);
            }

            reac.setCOYield((Double) d_co.getValue());
            reac.setSootYield((Double) d_soot.getValue());
            reac.setSootHFraction((Double) d_hFraction.getValue());

            reac.setIdeal(d_ideal.isSelected());
        }

        /**
         * Base validation runs first. The extra rule is that the CO yield plus the soot yield must
         * not exceed 1. For example, 0.6 + 0.5 = 1.1 is rejected, while 0.5 + 0.5 = 1.0 passes.
         * Each yield can be up to 1 on its own, so only the sum needs this check.
         */
        public boolean validateData(boolean showErrorDialog, boolean selectOffender) {
            if (super.validateData(showErrorDialog, selectOffender)) {
                if ((Double) d_co.getValue() + (Double) d_soot.getValue() > 1) {
                    if (showErrorDialog) {
                        guiDialog.showInvalidEntryMessage(this, Intl.__("Yield values must add up to one or less."));
                    }
                    if (selectOffender) {
                        // Brings this tab to the front, so the user sees the offending fields.
                        d_tabs.setSelectedComponent(d_byproductsPanel);
                    }
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Edits whether suppression is allowed, the critical flame temperature and the auto-ignition
     * temperature, both in the current temperature unit.
     */
    private class FireSupPanel extends guiPanel {
        private guiCheckBox d_fireSupCB;
        private guiUnitDoubleField d_critFlameTemp, d_autoIgnitionTemp;

        public FireSupPanel() {
            setLayout(new GridBagLayout());

            d_fireSupCB = new guiCheckBox(Intl.__("Enable Fire Suppression"));
            d_critFlameTemp = new guiUnitDoubleField(d_currentUS.getTempUnit());
            // Only the critical flame temperature may be left empty; the auto-ignition field keeps
            // the field's default rule.
            d_critFlameTemp.setEmptyAllowed(true);
            d_autoIgnitionTemp = new guiUnitDoubleField(d_currentUS.getTempUnit());

            guiLabel critFlameLabel = new guiLabel(Intl.__("Critical Flame Temperature:"));
            guiLabel autoIgnitLabel = new guiLabel(Intl.__("Automatic Ignition Temperature:"));

            int row = 0;
            GridBagUtil.add(this, d_fireSupCB, 0, row, 1, 1, 12, 12, 6, 6, GridBagConstraints.HORIZONTAL, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, new JSeparator(JSeparator.HORIZONTAL), 1, row++, 3, 1, 12, 0, 6, 12,
                    GridBagConstraints.HORIZONTAL, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, critFlameLabel, 0, row, 2, 1, 0, 30, 6, 12, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_critFlameTemp, 2, row++, 1, 1, 0, 0, 6, 12, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, autoIgnitLabel, 0, row, 2, 1, 0, 30, 6, 12, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_autoIgnitionTemp, 2, row++, 1, 1, 0, 0, 6, 12, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.addGlue(this);

            // The checkbox is linked to both labels and both temperature fields.
            LinkStatus.link(d_fireSupCB, new Component[] { critFlameLabel });
            LinkStatus.link(d_fireSupCB, new Component[] { d_critFlameTemp });
            LinkStatus.link(d_fireSupCB, new Component[] { autoIgnitLabel });
            LinkStatus.link(d_fireSupCB, new Component[] { d_autoIgnitionTemp });
        }

        /**
         * As with heat of combustion, the auto-ignition temperature is loaded only when its
         * variant is CONSTANT; otherwise the field keeps its previous value.
         */
        public void loadData(Reaction reac) {
            d_fireSupCB.setSelected(reac.allowSuppression());
            d_critFlameTemp.setValue(reac.getCritFlameTemp());
            if (reac.getAutoIgnitionTemp().getType() == Variant.Type.CONSTANT) {
                d_autoIgnitionTemp.setValue((UnitDouble) reac.getAutoIgnitionTemp().val);
            }
        }

        public void saveData(Reaction reac) {
            reac.setSuppression(d_fireSupCB.isSelected());
            reac.setCritFlameTemp((UnitDouble) d_critFlameTemp.getValue());
            reac.setAutoIgnitionTemp((UnitDouble) d_autoIgnitionTemp.getValue());
        }
    }

    /**
     * Shows the heat release rate formulas as rendered MathML and edits two limits: the maximum
     * heat release rate per unit area of flame sheet and per unit volume.
     */
    private static class HRRPanel extends guiPanel {
        private final guiUnitDoubleField d_hrrpua;
        private final guiUnitDoubleField d_hrrpuv;

        public HRRPanel() {
            UnitSystem us = EltaBex.getApp().getUnitSystem();

            JMathComponent hrrComp = getHRRMath();
            JMathComponent hrrmaxComp = getHRRMaxMath();
            // Formula symbols that label the two input rows; the per-volume symbol carries an
            // overbar.
            JMathComponent hrrpuaComp = getMathComp("<math xmlns=\"http://www.w3.org/1998/Math/MathML\" xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"><msubsup><mrow><mover accent=\"true\"><mrow><mi>q</mi></mrow><mo>\u0307</mo></mover></mrow><mrow><mi>m</mi><mi>a</mi><mi>x</mi></mrow><mrow><mi>'</mi><mi>'</mi></mrow></msubsup></math>");
            JMathComponent hrrpuvComp = getMathComp("<math xmlns=\"http://www.w3.org/1998/Math/MathML\" xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"><mover><mrow><msubsup><mrow><mover accent=\"true\"><mrow><mi>q</mi></mrow><mo>\u0307</mo></mover></mrow><mrow><mi>m</mi><mi>a</mi><mi>x</mi></mrow><mrow><mi>'</mi><mi>'</mi><mi>'</mi></mrow></msubsup></mrow><mo> &#x2015; </mo></mover></math>");

            // Field units come from the application's unit system at construction time.
            d_hrrpua = new guiUnitDoubleField(us.getHRRPUAUnit());
            d_hrrpua.setToolTipText("HRRPUA_SHEET");
            d_hrrpuv = new guiUnitDoubleField(us.getHRRPUVUnit());
            d_hrrpuv.setToolTipText("HRRPUV_AVERAGE");

            GridBagHelper gbh = new GridBagHelper(this);
            gbh.addFilledRow(new JSeparator());
            gbh.addIdentRow(hrrComp, GridBagHelper.REMAINING);
            gbh.addIdentRow(hrrmaxComp, GridBagHelper.REMAINING);
            gbh.addFilledRow(new JSeparator());
            gbh.addRow(hrrpuaComp, Intl.__("Maximum heat release rate per unit area of flame sheet:"), 2, d_hrrpua);
            gbh.addRow(hrrpuvComp, Intl.__("Maximum heat release rate per unit volume:"), 2, d_hrrpuv);
            gbh.finalizeRows();
            gbh.addBorder();
        }

        /**
         * Renders the volumetric heat release rate as the minimum of its maximum and a
         * density-times-mass-fraction over tau term, multiplied by delta H.
         */
        private JMathComponent getHRRMath() {
            return getMathComp("<math xmlns=\"http://www.w3.org/1998/Math/MathML\" xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"><msup><mrow><mover accent=\"true\"><mrow><mi>q</mi></mrow><mo>\u0307</mo></mover></mrow><mrow><mi>'</mi><mi>'</mi><mi>'</mi></mrow></msup><mo>=</mo><mi>m</mi><mi>i</mi><mi>n</mi><mfenced separators=\"|\"><mrow><msubsup><mrow><mover accent=\"true\"><mrow><mi>q</mi></mrow><mo>\u0307</mo></mover></mrow><mrow><mi>m</mi><mi>a</mi><mi>x</mi></mrow><mrow><mi>'</mi><mi>'</mi><mi>'</mi></mrow></msubsup><mo>,</mo><mfrac><mrow><mi>\u03c1</mi><mi mathvariant=\"normal\">m</mi><mi mathvariant=\"normal\">i</mi><mi mathvariant=\"normal\">n</mi><mo>(</mo><msub><mrow><mi>Y</mi></mrow><mrow><mi>F</mi></mrow></msub><mo>,</mo><msub><mrow><mi>Y</mi></mrow><mrow><msub><mrow><mi>O</mi></mrow><mrow><mn>2</mn></mrow></msub></mrow></msub><mo>/</mo><mi>s</mi></mrow><mrow><mi>\u03c4</mi></mrow></mfrac></mrow></mfenced><mi mathvariant=\"normal\">\u0394</mi><mi>H</mi></math>");
        }

        private JMathComponent getSMath() {
            return getMathComp("<math xmlns=\"http://www.w3.org/1998/Math/MathML\" xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"><mi>s</mi><mo>=</mo><mfrac><mrow><msub><mrow><mi>W</mi></mrow><mrow><mi>F</mi></mrow></msub></mrow><mrow><msub><mrow><mi>v</mi></mrow><mrow><msub><mrow><mi>O</mi></mrow><mrow><mn>2</mn></mrow></msub></mrow></msub><msub><mrow><mi>W</mi></mrow><mrow><msub><mrow><mi>O</mi></mrow><mrow><mn>2</mn></mrow></msub></mrow></msub></mrow></mfrac></math>");
        }

        private JMathComponent getTauEddyMath() {
            return getMathComp("<math xmlns=\"http://www.w3.org/1998/Math/MathML\" xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"><mi>\u03c4</mi><mo>=</mo><mfrac><mrow><mi>C</mi><msup><mrow><mfenced separators=\"|\"><mrow><mi>\u03b4</mi><mi>x</mi><mi>\u03b4</mi><mi>y</mi><mi>\u03b4</mi><mi>z</mi></mrow></mfenced></mrow><mrow><mfrac><mrow><mn>2</mn></mrow><mrow><mn>3</mn></mrow></mfrac></mrow></msup></mrow><mrow><msub><mrow><mi>D</mi></mrow><mrow><mi>L</mi><mi>E</mi><mi>S</mi></mrow></msub></mrow></mfrac></math>");
        }

        private JMathComponent getTauNonEddyMath() {
            return getMathComp("<math xmlns=\"http://www.w3.org/1998/Math/MathML\" xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"><mi>\u03c4</mi><mo>=</mo><mi>\u03b4</mi><mi>t</mi></math>");
        }

        /**
         * Renders the maximum volumetric rate as the per-area maximum divided by delta x, plus the
         * averaged per-volume maximum.
         */
        private JMathComponent getHRRMaxMath() {
            return getMathComp("<math xmlns=\"http://www.w3.org/1998/Math/MathML\" xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"><msubsup><mrow><mover accent=\"true\"><mrow><mi>q</mi></mrow><mo>\u0307</mo></mover></mrow><mrow><mi>m</mi><mi>a</mi><mi>x</mi></mrow><mrow><mi>'</mi><mi>'</mi><mi>'</mi></mrow></msubsup><mo>=</mo><mfrac><mrow><msubsup><mrow><mover accent=\"true\"><mrow><mi>q</mi></mrow><mo>\u0307</mo></mover></mrow><mrow><mi>m</mi><mi>a</mi><mi>x</mi></mrow><mrow><mi>'</mi><mi>'</mi></mrow></msubsup></mrow><mrow><mi>\u03b4</mi><mi>x</mi></mrow></mfrac><mo>+</mo><mover><mrow><msubsup><mrow><mover accent=\"true\"><mrow><mi>q</mi></mrow><mo>\u0307</mo></mover></mrow><mrow><mi>m</mi><mi>a</mi><mi>x</mi></mrow><mrow><mi>'</mi><mi>'</mi><mi>'</mi></mrow></msubsup></mrow><mo>&#x2015;</mo></mover></math>");
        }

        /**
         * Uses a default size of 5 mm.
         */
        private static JMathComponent getMathComp(String content) {
            return getMathComp(content, 5);
        }

        /**
         * Wraps the whole math element in an mstyle with the given size; for example, 5 gives
         * mathsize="5mm".
         */
        private static JMathComponent getMathComp(String content, int mathSize) {
            String styled = String.format("<mstyle mathsize=\"%dmm\">", mathSize) + content + "</mstyle>";

            JMathComponent mcomp = new JMathComponent();
            // A parse error is printed and the empty component is still returned, so a bad formula
            // does not stop the panel from being built.
            try {
                mcomp.setContent(styled);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mcomp;
        }

        /**
         * Load and save touch only the two rate fields; the rendered formulas are fixed.
         */
        public void loadData(Reaction reac) {
            d_hrrpuv.setValue(reac.getHrrpuvAvg());
            d_hrrpua.setValue(reac.getHrrpuaSheet());
        }

        public void saveData(Reaction reac) {
            reac.setHrrpuvAvg((UnitDouble) d_hrrpuv.getValue());
            reac.setHrrpuaSheet((UnitDouble) d_hrrpua.getValue());
        }
    }

    /**
     * Chooses how the fuel is defined. Default uses a fuel supplied by ExSpecList, Predefined
     * picks from the predefined species, and User Defined picks from the rest. The combo selection
     * drives which fields are enabled and which species are listed.
     */
    private class FuelPanel extends guiPanel {
        /**
         * The selected item is compared with equals against these localized strings, so the combo
         * must be filled with these same objects.
         */
        private final String DEFAULT = Intl.__("Default");
        private final String PREDEF = Intl.__("Predefined");
        private final String USERDEF = Intl.__("User Defined");

        private final guiLabel d_specLab, d_carbonLab, d_hydrogenLab, d_oxygenLab, d_nitrogenLab;
        private final guiComboBox d_fuelTypeCombo;
        private guiComboBox d_specCombo;
        private final JButton d_editSpecs;
        private final guiDoubleField d_carbon, d_hydrogen, d_oxygen, d_nitrogen;

        public FuelPanel() {
            setLayout(new GridBagLayout());
            guiLabel fuelLabel = new guiLabel(Intl.__("Fuel:"));
            d_fuelTypeCombo = new guiComboBox(new Object[] { DEFAULT, PREDEF, USERDEF });

            d_specLab = new guiLabel(Intl.__("Species:"));
            PyroMod med = EltaBex.getApp().getMediator();
            // The filter methods cast this combo to PyroComboBox, so whatever is created here must
            // be of that type.
            d_specCombo = new ExSpecComboBox(med.getExSpecList());
            // fixed preferred width for the species combo
            Dimension sDim = d_specCombo.getPreferredSize();
            d_specCombo.setPreferredSize(new Dimension(100, sDim.height));

            d_editSpecs = new JButton(Intl.__("Edit Species") + "...");
            // Opens the species editor for the species currently chosen in the combo; the source
            // check limits the action to button events.
            ActionListener edit = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (e.getSource() instanceof JButton) {
                        Actions.editSpecies((ExSpec) d_specCombo.getSelectedItem());
                    }
                }
            };

            d_editSpecs.addActionListener(edit);

            // Atom counts have a lower bound of 0.
            d_carbon = new guiDoubleField(DoubleVR.above(0, true));
            d_hydrogen = new guiDoubleField(DoubleVR.above(0, true));
            d_oxygen = new guiDoubleField(DoubleVR.above(0, true));
            d_nitrogen = new guiDoubleField(DoubleVR.above(0, true));

            TitleSeparator atomSep = new TitleSeparator(Intl.__("Composition"));

            d_carbonLab = new guiLabel(Intl.__("Carbon atoms") + ":");
            d_hydrogenLab = new guiLabel(Intl.__("Hydrogen atoms") + ":");
            d_oxygenLab = new guiLabel(Intl.__("Oxygen atoms") + ":");
            d_nitrogenLab = new guiLabel(Intl.__("Nitrogen atoms") + ":");

            // ItemListener fires on both deselect and select. Each call reads the current
            // selection, so a repeated call just applies the same state again.
            d_fuelTypeCombo.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent ev) {
                    if (d_fuelTypeCombo.getSelectedItem().equals(DEFAULT)) {
                        defaultSelected();
                    } else if (d_fuelTypeCombo.getSelectedItem().equals(PREDEF)) {
                        predefSelected();
                    } else {
                        userDefSelected();
                    }
                }
            });

            int row = 0;
            int gap = 12;
            int small = 6;
            GridBagUtil.add(this, fuelLabel, 0, row, 1, 1, gap, 2 * gap + small, small, gap, GridBagConstraints.HORIZONTAL, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_fuelTypeCombo, 1, row++, 1, 1, gap, 0, small, gap, GridBagConstraints.HORIZONTAL, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, d_specLab, 0, row, 1, 1, 0, 2 * gap + small, small, gap, GridBagConstraints.HORIZONTAL, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_specCombo, 1, row, 1, 1, 0, 0, small, gap, GridBagConstraints.HORIZONTAL, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_editSpecs, 2, row++, 1, 1, 0, 0, small, gap, GridBagConstraints.HORIZONTAL, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, atomSep, 0, row++, 5, 1, gap, gap, small, gap, GridBagConstraints.HORIZONTAL, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, d_carbonLab, 0, row, 1, 1, 0, 2 * gap + small, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_carbon, 1, row++, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, d_hydrogenLab, 0, row, 1, 1, 0, 2 * gap + small, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_hydrogen, 1, row++, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, d_oxygenLab, 0, row, 1, 1, 0, 2 * gap + small, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_oxygen, 1, row++, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.add(this, d_nitrogenLab, 0, row, 1, 1, 0, 2 * gap + small, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(this, d_nitrogen, 1, row++, 1, 1, 0, 0, small, gap, GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

            GridBagUtil.addGlue(this);
        }

        /**
         * Enables or disables the species label, the species combo and the edit button together.
         */
        private void setSpecComboEnabled(boolean enabled) {
            d_specLab.setEnabled(enabled);
            d_specCombo.setEnabled(enabled);
            d_editSpecs.setEnabled(enabled);
        }

        /**
         * Enables or disables all four atom-count fields together with their labels.
         */
        private void setCompFieldsEnabled(boolean enabled) {
            d_carbonLab.setEnabled(enabled);
            d_carbon.setEnabled(enabled);
            d_hydrogenLab.setEnabled(enabled);
            d_hydrogen.setEnabled(enabled);
            d_nitrogenLab.setEnabled(enabled);
            d_nitrogen.setEnabled(enabled);
            d_oxygenLab.setEnabled(enabled);
            d_oxygen.setEnabled(enabled);
        }

        /**
         * Default: no species is picked, the atom counts stay editable, and the filter hides
         * nothing.
         */
        private void defaultSelected() {
            setSpecComboEnabled(false);
            setCompFieldsEnabled(true);
            ((PyroComboBox) d_specCombo).setFilter(new IObjectFilter<ExSpec>() {
                public boolean shouldFilter(ExSpec item) {
                    return false;
                }
            });
        }

        /**
         * Predefined: only species whose names are predefined stay listed, and the composition
         * fields are locked.
         */
        private void predefSelected() {
            setSpecComboEnabled(true);
            setCompFieldsEnabled(false);
            ((PyroComboBox) d_specCombo).setFilter(new IObjectFilter<ExSpec>() {
                public boolean shouldFilter(ExSpec item) {
                    return !ExSpecList.isPredefinedSpecies(item.getName());
                }
            });
        }

        /**
         * User defined: hides predefined species and any species of type 4, while keeping the
         * composition editable.
         */
        private void userDefSelected() {
            setSpecComboEnabled(true);
            setCompFieldsEnabled(true);
            ((PyroComboBox) d_specCombo).setFilter(new IObjectFilter<ExSpec>() {
                public boolean shouldFilter(ExSpec item) {
                    return ExSpecList.isPredefinedSpecies(item.getName()) || item.getType() == 4;
                }
            });
        }

        public void loadData(Reaction reac) {
            // A missing fuel, or a fuel of type 4, shows as Default.
            if (reac.getFuel() == null || reac.getFuel().getType() == 4) {
                d_fuelTypeCombo.setSelectedItem(DEFAULT);
                // Called directly because setSelectedItem fires no item event when the combo
                // already shows that value; without this call, the enabled state and the filter
                // could be left over from the previous reaction.
                defaultSelected();
            } else if (ExSpecList.isPredefinedSpecies(reac.getFuel().getName())) {
                d_fuelTypeCombo.setSelectedItem(PREDEF);
                predefSelected();
            } else {
                d_fuelTypeCombo.setSelectedItem(USERDEF);
                userDefSelected();
            }

            // The species is chosen after the filter is set. A null fuel is passed through as the
            // selection.
            d_specCombo.setSelectedItem(reac.getFuel());
            d_carbon.setValue(reac.getC());
            d_hydrogen.setValue(reac.getH());
            d_oxygen.setValue(reac.getO());
            d_nitrogen.setValue(reac.getN());
        }

        /**
         * Atom counts are written for every fuel type, including Predefined, where their fields
         * are disabled.
         */
        public void saveData(Reaction reac, boolean preview) {
            if (d_fuelTypeCombo.getSelectedItem().equals(DEFAULT)) {
                // Default fuel is requested with !preview, so a preview passes false and a real
                // save passes true.
                reac.setFuel(ExSpecList.getDefaultFuel(!preview));
            } else {
                ExSpec xsp = (ExSpec) d_specCombo.getSelectedItem();
                // Only on a real save is a predefined species run through
                // Actions.addPredefinedSpecies, and the species returned from that call becomes
                // the fuel.
                if (!preview && ExSpecList.isPredefinedSpecies(xsp.getName())) {
                    xsp = Actions.addPredefinedSpecies(xsp);
                }
                reac.setFuel(xsp);
            }
            reac.setC((Double) d_carbon.getValue());
            reac.setH((Double) d_hydrogen.getValue());
            reac.setO((Double) d_oxygen.getValue());
            reac.setN((Double) d_nitrogen.getValue());
        }

        /**
         * The species check runs only when error dialogs are requested, so preview's quiet
         * validation skips it. An invalid species short-circuits the check and skips base
         * validation.
         */
        public boolean validateData(boolean showErrorDialog, boolean selectOffender) {
            boolean valid = true;
            if (showErrorDialog) {
                valid = Actions.isValidSpecies((ExSpec) d_specCombo.getSelectedItem());
            }

            return valid && super.validateData(showErrorDialog, selectOffender);
        }
    }
}
