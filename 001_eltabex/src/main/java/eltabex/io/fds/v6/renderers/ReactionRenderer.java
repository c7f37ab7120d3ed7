/*
 * Writes each Reaction as a multi-line REAC record with its fuel, its formula or element counts,
 * optional suppression values, heat release and by-product fields, and custom properties. ExSpec
 * objects are declared as handled types only so that their names are collected. When a reaction
 * has no fuel, those names and the predefined species are registered before a fuel name is
 * generated.
 */
package eltabex.io.fds.v6.renderers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import eltabex.Intl;
import eltabex.domain.ExSpec;
import eltabex.domain.ExSpecList;
import eltabex.domain.IPyroObject;
import eltabex.domain.NameGenerator;
import eltabex.domain.reaction.Reaction;
import eltabex.domain.variant.Variant;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

import melvotra.util.theUtil;

public class ReactionRenderer extends AFDS6Renderer {
	
	/**
	 * Species passed to render(Collection) on this instance. They are added before the reactions
	 * go on to be rendered, so renderFuel sees them.
	 */
	private final List<ExSpec> d_renderedSpec = new ArrayList<ExSpec>();
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Reaction.class);
		toSet.add(ExSpec.class);
	}
	
	@Override
	public boolean render(IFDSRecordRenderer r, Collection<? extends IPyroObject> c) {
		// ExSpecs are recorded but not written here; only the Reaction objects go on to per-object
		// rendering.
		d_renderedSpec.addAll(theUtil.filter(c, ExSpec.class));
		
		return super.render(r, theUtil.filter(c, Reaction.class));
	}
	
	@Override
	public boolean render(IFDSRecordRenderer rend, IPyroObject obj) {
		Reaction reac = (Reaction) obj;
		
		FDSRenderRecord rec = FDS6Const.newRenderRecord("REAC");
		rec.setValue("ID", reac.getName());
		rec.setValue("FYI", reac.getFYI(), false);
		
		renderFuel(rec, reac);
		
		if(reac.allowSuppression()) {
			renderSuppression(rec, reac);
		}

		renderHRR(rec, reac);
		renderByProducts(rec, reac);
		
		renderCustomFDSProps(rec, reac);
		
		// Multi-line output applies to this record only; popProps restores the previous setting.
		rend.props().pushProps();
		rend.props().setRenderMultiLine(true);
		
		rend.render(rec, reac);
		
		rend.props().popProps();
		
		
		return true;
	}
	
	private void renderFuel(FDSRenderRecord rec, Reaction reac) {
		if(reac.getFuel() != null) {
			rec.setValue("FUEL", reac.getFuel().getName());
		}else {
			// The base joins the reaction name and the translated word FUEL with an underscore.
			// Every known species name is registered before the generator is asked for a valid
			// name from that base.
			String base = reac.getName() + "_" + Intl.__("FUEL");

			NameGenerator nameGen = new NameGenerator("");
			
			for (ExSpec spec : d_renderedSpec) {
				nameGen.registerName(spec.getName());
			}
			
			nameGen.registerNames(ExSpecList.PREDEFINED.keySet());
			
			String valid = nameGen.generateValidName(base);
			nameGen.registerName(valid);
			
			rec.setValue("FUEL", valid);
		}
		
		// Casting truncates, so a fractional count, or one outside int range, differs from its
		// original and sends all four counts to renderFormulaReals. For example, C=3, H=8, O=0,
		// N=0 gives FORMULA C3H8.
		int c = (int) reac.getC();
		int h = (int) reac.getH();
		int o = (int) reac.getO();
		int n = (int) reac.getN();
		
		//if all values are integers, use "Formula" string
		if(c != reac.getC() || h != reac.getH() || o != reac.getO() || n != reac.getN()) {
			renderFormulaReals(rec, reac);
		}else {
			renderFormulaString(rec, c, h, o, n);
		}
	}
	
	private void renderFormulaString(FDSRenderRecord rec, 
			int c, int h, int o, int n) {
		String str = "";
		
		// Zero or negative counts are left out, and if every count is, no FORMULA is set.
		if(c > 0) {
			String sub = String.format("C%d", c);
			str = str.length() > 0 ? str.concat(sub) : sub;
		}
		if(h > 0) {
			String sub = String.format("H%d", h);
			str = str.length() > 0 ? str.concat(sub) : sub;
		}
		if(o > 0) {
			String sub = String.format("O%d", o);
			str = str.length() > 0 ? str.concat(sub) : sub;
		}
		if(n > 0) {
			String sub = String.format("N%d", n);
			str = str.length() > 0 ? str.concat(sub) : sub;
		}
		if(!str.isEmpty()){
			rec.setValue("FORMULA", str);
		}
	}
	
	private void renderFormulaReals(FDSRenderRecord rec, Reaction reac) {
		rec.setValue("C", reac.getC(), false);
		rec.setValue("H", reac.getH(), false);
		rec.setValue("O", reac.getO(), false);
		rec.setValue("N", reac.getN(), false);
	}
	
	private void renderSuppression(FDSRenderRecord rec, Reaction reac) {
		rec.setValue("CRITICAL_FLAME_TEMPERATURE", reac.getCritFlameTemp(), false);
		
		// Only a constant auto-ignition temperature is written; other variant types add nothing.
		if(reac.getAutoIgnitionTemp().getType() == Variant.Type.CONSTANT) {
			rec.setValue("AUTO_IGNITION_TEMPERATURE", reac.getAutoIgnitionTemp().val, false);
		}
		
	}
	
	private void renderHRR(FDSRenderRecord rec, Reaction reac) {
		rec.setValue("HRRPUA_SHEET", reac.getHrrpuaSheet(), false);
		rec.setValue("HRRPUV_AVERAGE", reac.getHrrpuvAvg(), false);
	}
	
	private void renderByProducts(FDSRenderRecord rec, Reaction reac) {
		rec.setValue("SOOT_H_FRACTION", reac.getSootHFraction(), false);
		rec.setValue("CO_YIELD", reac.getCOYield(), false);
		rec.setValue("SOOT_YIELD", reac.getSootYield(), false);
		
		// EPUMO2 energy release takes precedence. Otherwise heat of combustion is written only
		// when it is a constant.
		if(reac.getEnergyType() == Reaction.EnergyRelease.EPUMO2) {
			rec.setValue("EPUMO2", reac.getEpumo2(), false);
		}else if(reac.getHeatOfCombustion().getType() == Variant.Type.CONSTANT) {
			rec.setValue("HEAT_OF_COMBUSTION", reac.getHeatOfCombustion().val, false);
		}
		
		rec.setValue("IDEAL", reac.isIdeal(), false);
	}
}
