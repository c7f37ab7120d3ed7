/*
 * Groups a model's simulation settings into seven nested holders, one per topic, each created once
 * with field defaults. Each holder is returned by reference from its getter. The holders expose
 * getters only, so their private fields take other values only through deserialization or
 * reflection. A separate map keyed by record type holds hand-written parameters; an entry is
 * created on first request.
 */
package eltabex.legacy_2012_1.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;
import eltabex.legacy_2012_1.melvotra.units.UnitPoint3D;

/**
 * The simulation parameters of a 2012.1 model, by record.
 */
public class SimParams implements Serializable
{
	/**
	 * Time settings: only the wall increment has a non-zero default, 2, while the time step, start
	 * and stop times start null and both flags false.
	 */
	public static class Time implements Serializable
	{
		public UnitDouble getInitTimeStep()
		{
			return(d_initTimeStep);
		}
		
		public int getWallIncrement()
		{
			return(d_wallIncrement);
		}
		
		public UnitDouble getStartTime()
		{
			return(d_startTime);
		}
		
		public UnitDouble getStopTime()
		{
			return(d_stopTime);
		}
		
		public boolean lockTimeSteps()
		{
			return(d_lockTimeSteps);
		}
		
		public boolean restrictTimeSteps()
		{
			return(d_restrictTimeSteps);
		}
		
		/**
		 * Returns the live map, starting empty, so entries a caller puts are kept; it is a
		 * different map from the one in Misc.
		 */
		public Map<String,Object> getEvacProps()
		{
			return(d_evacProps);
		}
		
		// fields
		
		private UnitDouble d_initTimeStep;
		private int d_wallIncrement = 2;
		private UnitDouble d_startTime;
		private UnitDouble d_stopTime;
		private boolean d_lockTimeSteps;
		private boolean d_restrictTimeSteps;
		private Map<String,Object> d_evacProps = new HashMap<String, Object>();
	}
	
	/**
	 * Calculation settings: the three flags default to false, and every number has a non-zero
	 * default set below.
	 */
	public static class Calculations implements Serializable
	{
		public boolean isCorrectBaroclinicTorque()
		{
			return(d_correctBaroclinicTorque);
		}
		
		public boolean getUseMLTurbulentModel()
		{
			return(d_useMLTurbulentModel);
		}
		
		public boolean calcDNS()
		{
			return(d_calcDNS);
		}
		
		/**
		 * Returns the array itself, not a copy, so writing an element changes the stored range;
		 * both ranges start as two elements, 0.8 then 1.0.
		 */
		public double[] getCflRange()
		{
			return(d_cflRange);
		}
		
		public double[] getVnRange()
		{
			return(d_vnRange);
		}
		
		public double getCsmag()
		{
			return(d_csmag);
		}
		
		public double getPrandtlNum()
		{
			return(d_prandtlNum);
		}
		
		public double getSchmidtNum()
		{
			return(d_schmidtNum);
		}
		
		public double getCForced()
		{
			return(d_cForced);
		}
		
		public double getCHorizontal()
		{
			return(d_cHorizontal);
		}
		
		public double getCVertical()
		{
			return(d_cVertical);
		}
		
		// fields
		
		private boolean d_correctBaroclinicTorque;
		private boolean d_useMLTurbulentModel;
		private boolean d_calcDNS;
		private double[] d_cflRange = {0.8, 1.0};
		private double[] d_vnRange = {0.8, 1.0};
		/**
		 * Defaults here are 0.2, 0.5, 0.5, 0.1, 1.52 and 1.31 in declaration order; getters return
		 * them unchanged.
		 */
		private double d_csmag = 0.2;
		private double d_prandtlNum = 0.5;
		private double d_schmidtNum = 0.5;
		private double d_cForced = 0.1;
		private double d_cHorizontal = 1.52;
		private double d_cVertical = 1.31;
	}
	
	/**
	 * Environment settings: only relative humidity has a default, 40; ambient velocity,
	 * temperature, pressure, lapse rate, ground level and the three gravity components start null.
	 */
	public static class Environment implements Serializable
	{
		public double getRelHumidity()
		{
			return(d_relHumidity);
		}
		
		public UnitDouble getAmbVel()
		{
			return(d_ambVel);
		}
		
		public UnitDouble getAmbTemp()
		{
			return(d_ambTemp);
		}
		
		public UnitDouble getAmbPressure()
		{
			return(d_ambPressure);
		}
		
		public UnitDouble getAtmLapseRate()
		{
			return(d_atmLapseRate);
		}
		
		public UnitDouble getGroundLevel()
		{
			return(d_groundLevel);
		}
		
		/**
		 * Returns the raw Variant; callers tell a constant, a ramp or the simulator default apart
		 * by its subclass.
		 */
		public Variant getGravityX()
		{
			return(d_gravityX);
		}
		
		public Variant getGravityY()
		{
			return(d_gravityY);
		}
		
		public Variant getGravityZ()
		{
			return(d_gravityZ);
		}
		
		// fields
		
		private double d_relHumidity = 40;
		private UnitDouble d_ambVel;
		private UnitDouble d_ambTemp;
		private UnitDouble d_ambPressure;
		private UnitDouble d_atmLapseRate;
		private UnitDouble d_groundLevel;
		private Variant d_gravityX;
		private Variant d_gravityY;
		private Variant d_gravityZ;
	}
	
	/**
	 * Radiation settings default to radiation on, angle increment 5, 100 solid angles, loss
	 * fraction 0.35 and time-step increment 3; polar angles start at 0 and the UnitDouble values
	 * null.
	 */
	public static class RadiationTransport implements Serializable
	{
		public boolean isRadiationOn()
		{
			return(d_radiationOn);
		}
		
		public int getAngleIncrement()
		{
			return(d_angleIncrement);
		}
		
		public boolean isIncludeExtraFuelBands()
		{
			return(d_includeExtraFuelBands);
		}
		
		public UnitDouble getConstAbsorptionCoef()
		{
			return(d_constAbsorptionCoef);
		}
		
		public int getNumPolarAngles()
		{
			return(d_numPolarAngles);
		}
		
		public int getNumSolidAngles()
		{
			return(d_numSolidAngles);
		}
		
		public UnitDouble getRadCalcPathLen()
		{
			return(d_radCalcPathLen);
		}
		
		public double getRadiativeLossFraction()
		{
			return(d_radiativeLossFraction);
		}
		
		public UnitDouble getAssumedRadSourceTemp()
		{
			return(d_assumedRadSourceTemp);
		}
		
		public int getTimeStepInc()
		{
			return(d_timeStepInc);
		}
		
		public boolean isNonGrayGasAssumption()
		{
			return(d_nonGrayGasAssumption);
		}
		
		// fields
		
		private boolean d_radiationOn = true;
		private int d_angleIncrement = 5;
		private boolean d_includeExtraFuelBands;
		private UnitDouble d_constAbsorptionCoef;
		private int d_numPolarAngles;
		private int d_numSolidAngles = 100;
		private UnitDouble d_radCalcPathLen;
		private double d_radiativeLossFraction = 0.35;
		private UnitDouble d_assumedRadSourceTemp;
		private int d_timeStepInc = 3;
		private boolean d_nonGrayGasAssumption;
	}
	
	/**
	 * Output settings: every interval starts null, frames default to 1000 and 3D smoke to true,
	 * and the other three flags start false.
	 */
	public static class FileOutput implements Serializable
	{
		public boolean isLimitCSVColumns()
		{
			return(d_limitCSVColumns);
		}
		
		public UnitDouble getDtBoundaryFile()
		{
			return(d_dtBoundaryFile);
		}
		
		public UnitDouble getDtDeviceFiles()
		{
			return(d_dtDeviceFiles);
		}
		
		public UnitDouble getDtHeatReleaseRateFiles()
		{
			return(d_dtHeatReleaseRateFiles);
		}
		
		public UnitDouble getDtIsofFiles()
		{
			return(d_dtIsofFiles);
		}
		
		public UnitDouble getDtParticleFiles()
		{
			return(d_dtParticleFiles);
		}
		
		public UnitDouble getDtRestartFile()
		{
			return(d_dtRestartFile);
		}
		
		public UnitDouble getDtSliceFiles()
		{
			return(d_dtSliceFiles);
		}
		
		public UnitDouble getDtMassFiles()
		{
			return(d_dtMassFiles);
		}
		
		public UnitDouble getDtPlot3dFile()
		{
			return(d_dtPlot3dFile);
		}
		
		public UnitDouble getDtProfileDumpInterval()
		{
			return(d_dtProfileDumpInterval);
		}
		
		public int getNumOutputFrames()
		{
			return(d_numOutputFrames);
		}
		
		public boolean isVisualize3dSmoke()
		{
			return(d_visualize3dSmoke);
		}
		
		public boolean isWriteSpeciesMassFile()
		{
			return(d_writeSpeciesMassFile);
		}
		
		public boolean isWritePlot3dXYZFile()
		{
			return(d_writePlot3dXYZFile);
		}
		
		// fields
		
		private boolean d_limitCSVColumns;
		private UnitDouble d_dtBoundaryFile;
		private UnitDouble d_dtDeviceFiles;
		private UnitDouble d_dtHeatReleaseRateFiles;
		private UnitDouble d_dtIsofFiles;
		private UnitDouble d_dtParticleFiles;
		private UnitDouble d_dtRestartFile;
		private UnitDouble d_dtSliceFiles;
		private UnitDouble d_dtMassFiles;
		private UnitDouble d_dtPlot3dFile;
		private UnitDouble d_dtProfileDumpInterval;
		private int d_numOutputFrames = 1000;
		private boolean d_visualize3dSmoke = true;
		private boolean d_writeSpeciesMassFile;
		private boolean d_writePlot3dXYZFile;
	}
	
	/**
	 * Particle settings default to a porous floor, no underside droplets and at most 1000000
	 * particles per mesh.
	 */
	public static class Particles implements Serializable
	{
		public boolean isPourousFloor()
		{
			return(d_pourousFloor);
		}
		
		public boolean getAllowUndersideDroplets()
		{
			return(d_allowUndersideDroplets);
		}
		
		public int getMaxParticlesPerMesh()
		{
			return(d_maxParticlesPerMesh);
		}
		
		// fields
		
		private boolean d_pourousFloor = true;
		private boolean d_allowUndersideDroplets;
		private int d_maxParticlesPerMesh = 1000000;
	}
	
	/**
	 * Miscellaneous settings: background species starts as "AIR", default surface and texture
	 * origin null, both flags false, and a separate evacuation map starts empty.
	 */
	public static class Misc implements Serializable
	{
		public String getBackgroundSpecies()
		{
			return(d_backgroundSpecies);
		}
		
		public Surface getSurfDefault()
		{
			return(d_surfDefault);
		}
		
		public UnitPoint3D getTextureOrigin()
		{
			return(d_textureOrigin);
		}
		
		public boolean predictCOProd()
		{
			return(d_predictCOProd);
		}
		
		public boolean getForceMixFracFlag()
		{
			return(d_forceMixFracFlag);
		}
		
		public Map<String,Object> getEvacProps()
		{
			return(d_evacProps);
		}
		
		// fields
		
		private String d_backgroundSpecies = "AIR";
		private Surface d_surfDefault;
		private UnitPoint3D d_textureOrigin;
		private boolean d_predictCOProd;
		private boolean d_forceMixFracFlag;
		private Map<String,Object> d_evacProps = new HashMap<String, Object>();
	}
	
	/**
	 * The parameters written by hand for the given record.
	 */
	public CustomFDSProps getCustomFDSProps(final String recType)
	{
		// Creates and stores an empty entry on first request, so the result is never null. A
		// second call with the same type returns the same object, so edits through either
		// reference persist. HashMap accepts a null key, so a null type gets an entry too.
		if(!d_customProps.containsKey(recType)) {
			d_customProps.put(recType, new CustomFDSProps());
		}
		return(d_customProps.get(recType));
	}
	
	public String getJobTitle()
	{
		return(d_jobTitle);
	}
	
	public Time getTime()
	{
		return(d_time);
	}
	
	public Calculations getCalculations()
	{
		return(d_calculations);
	}
	
	public Environment getEnvironment()
	{
		return(d_environment);
	}
	
	public RadiationTransport getRadiTransport()
	{
		return(d_radiTransport);
	}
	
	public FileOutput getFileOutput()
	{
		return(d_fileOutput);
	}
	
	public Particles getParticles()
	{
		return(d_particles);
	}
	
	public Misc getMisc()
	{
		return(d_misc);
	}
	
	// fields
	
	private String d_jobTitle = "";
	private Time d_time = new Time();
	private Calculations d_calculations = new Calculations();
	private Environment d_environment = new Environment();
	private RadiationTransport d_radiTransport = new RadiationTransport();
	private FileOutput d_fileOutput = new FileOutput();
	private Particles d_particles = new Particles();
	private Misc d_misc = new Misc();
	/**
	 * Final map filled lazily by getCustomFDSProps; keys are record types exactly as callers pass
	 * them.
	 */
	private final Map<String, CustomFDSProps> d_customProps = new HashMap<String, CustomFDSProps>();
}
