/*
 * Holds the simulation settings as one Serializable group object per record kind, each created
 * with its defaults when SimParams is built. Callers get a group through its getter and change
 * settings by calling setters on it; the getters always return the same instance. Hand-written
 * custom parameters are kept per record type in a map that creates an entry on first request. Most
 * groups expose only setters; the only getters are for stop time, the three gravity components and
 * the mix-fraction flag.
 */
package eltabex.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.jscience.physics.units.SI;

import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.variant.Variant;
import melvotra.units.UnitDouble;
import melvotra.units.UnitPoint3D;

/**
 * The simulation's parameters, by record: its title, time, calculation,
 * environment, radiation, output, particle and miscellaneous settings.
 */
public class SimParams extends APyroObject
{
	/**
	 * Stop time defaults to 1 second and wall increment to 2; start time and initial time step
	 * stay null until set.
	 */
	public static class Time implements Serializable
	{
		public void setInitTimeStep(final UnitDouble val)
		{
			d_initTimeStep = val;
		}
		
		public void setWallIncrement(final int val)
		{
			d_wallIncrement = val;
		}
		
		public void setStartTime(final UnitDouble val)
		{
			d_startTime = val;
		}
		
		public UnitDouble getStopTime()
		{
			return(d_stopTime);
		}
		
		public void setStopTime(final UnitDouble val)
		{
			d_stopTime = val;
		}
		
		
		/**
		 * Sets both time-step flags in one call, so this class has no way to change either flag
		 * alone.
		 */
		public void setTimeStepLocks(final boolean lock, final boolean restrict)
		{
			d_lockTimeSteps = lock;
			d_restrictTimeSteps = restrict;
		}
		
		/**
		 * Keys are free strings. Putting an existing key replaces its value, and HashMap stores a
		 * null value as given.
		 */
		public void setEvacProp(final String key, final Object val)
		{
			d_evacProps.put(key, val);
		}
		
		// fields
		
		private UnitDouble d_stopTime = new UnitDouble(1, SI.SECOND);
		private final Map<String, Object> d_evacProps = new HashMap<String, Object>();
		private UnitDouble d_initTimeStep;
		private int d_wallIncrement = 2;
		private UnitDouble d_startTime;
		private boolean d_lockTimeSteps;
		private boolean d_restrictTimeSteps;
	}
	
	/**
	 * Defaults are csmag 0.2, Prandtl and Schmidt numbers 0.5, and both stability ranges 0.8 to
	 * 1.0; DNS and baroclinic correction are off.
	 */
	public static class Calculations implements Serializable
	{
		public void setCorrectBaroclinicTorque(final boolean val)
		{
			d_correctBaroclinicTorque = val;
		}
		
		public void setCalcDNS(final boolean val)
		{
			d_calcDNS = val;
		}
		
		public void setCsmag(final double val)
		{
			d_csmag = val;
		}
		
		public void setPrandtlNum(final double val)
		{
			d_prandtlNum = val;
		}
		
		public void setSchmidtNum(final double val)
		{
			d_schmidtNum = val;
		}
		
		
		/**
		 * Stores a new two-element array {min, max} with no ordering check; setCflRange(1.0, 0.8)
		 * is kept as {1.0, 0.8}.
		 */
		public void setCflRange(final double min, final double max)
		{
			d_cflRange = new double[] {min, max};
		}
		
		/**
		 * Same two-element layout as the CFL range, and likewise unchecked.
		 */
		public void setVnRange(final double min, final double max)
		{
			d_vnRange = new double[] {min, max};
		}
		
		// fields
		
		private boolean d_correctBaroclinicTorque;
		private boolean d_calcDNS;
		private double d_csmag = 0.2;
		private double d_prandtlNum = 0.5;
		private double d_schmidtNum = 0.5;
		private double[] d_cflRange = {0.8, 1.0};
		private double[] d_vnRange = {0.8, 1.0};
	}
	
	/**
	 * Relative humidity defaults to 40 and visibility factor to 3. Each gravity component starts
	 * as Variant.DEFAULT, and every UnitDouble field stays null until set.
	 */
	public static class Environment implements Serializable
	{
		public void setRelHumidity(final double val)
		{
			d_relHumidity = val;
		}
		
		public void setAmbVel(final UnitDouble val)
		{
			d_ambVel = val;
		}
		
		public void setAmbTemp(final UnitDouble val)
		{
			d_ambTemp = val;
		}
		
		public void setAmbPressure(final UnitDouble val)
		{
			d_ambPressure = val;
		}
		
		public void setAtmLapseRate(final UnitDouble val)
		{
			d_atmLapseRate = val;
		}
		
		public void setGroundLevel(final UnitDouble val)
		{
			d_groundLevel = val;
		}
		
		public void setAmbMFO2(final UnitDouble val)
		{
			d_ambMFO2 = val;
		}
		
		public void setMaxVisibility(final UnitDouble val)
		{
			d_maxVisibility = val;
		}
		
		public void setVisibilityFactor(final double val)
		{
			d_visibilityFactor = val;
		}
		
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
		
		
		/**
		 * Sets all three components together. Passing Variant.DEFAULT for a component restores its
		 * initial value.
		 */
		public void setGravityAccel(final Variant x, final Variant y, final Variant z)
		{
			d_gravityX = x;
			d_gravityY = y;
			d_gravityZ = z;
		}
		
		// fields
		
		private Variant d_gravityX = Variant.DEFAULT;
		private Variant d_gravityY = Variant.DEFAULT;
		private Variant d_gravityZ = Variant.DEFAULT;
		private double d_relHumidity = 40;
		private UnitDouble d_ambVel;
		private UnitDouble d_ambTemp;
		private UnitDouble d_ambPressure;
		private UnitDouble d_atmLapseRate;
		private UnitDouble d_groundLevel;
		private UnitDouble d_ambMFO2;
		private UnitDouble d_maxVisibility;
		private double d_visibilityFactor = 3;
	}
	
	/**
	 * Radiation is on by default, with angle increment 5, 100 solid angles, loss fraction 0.35 and
	 * time-step increment 3. Polar angles start at 0 and the UnitDouble fields at null.
	 */
	public static class RadiationTransport implements Serializable
	{
		public void setRadiationOn(final boolean val)
		{
			d_radiationOn = val;
		}
		
		public void setAngleIncrement(final int val)
		{
			d_angleIncrement = val;
		}
		
		public void setConstAbsorptionCoef(final UnitDouble val)
		{
			d_constAbsorptionCoef = val;
		}
		
		public void setNumPolarAngles(final int val)
		{
			d_numPolarAngles = val;
		}
		
		public void setNumSolidAngles(final int val)
		{
			d_numSolidAngles = val;
		}
		
		public void setRadCalcPathLen(final UnitDouble val)
		{
			d_radCalcPathLen = val;
		}
		
		public void setRadiativeLossFraction(final double val)
		{
			d_radiativeLossFraction = val;
		}
		
		public void setAssumedRadSourceTemp(final UnitDouble val)
		{
			d_assumedRadSourceTemp = val;
		}
		
		public void setTimeStepInc(final int val)
		{
			d_timeStepInc = val;
		}
		
		public void setNonGrayGasAssumption(final boolean val)
		{
			d_nonGrayGasAssumption = val;
		}
		
		// fields
		
		private boolean d_radiationOn = true;
		private int d_angleIncrement = 5;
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
	 * Every output interval is null until set. Frames default to 1000 and 3D smoke is on; the
	 * other flags start off.
	 */
	public static class FileOutput implements Serializable
	{
		public void setLimitCSVColumns(final boolean val)
		{
			d_limitCSVColumns = val;
		}
		
		public void setDtBoundaryFile(final UnitDouble val)
		{
			d_dtBoundaryFile = val;
		}
		
		public void setDtDeviceFiles(final UnitDouble val)
		{
			d_dtDeviceFiles = val;
		}
		
		public void setDtHeatReleaseRateFiles(final UnitDouble val)
		{
			d_dtHeatReleaseRateFiles = val;
		}
		
		public void setDtIsofFiles(final UnitDouble val)
		{
			d_dtIsofFiles = val;
		}
		
		public void setDtParticleFiles(final UnitDouble val)
		{
			d_dtParticleFiles = val;
		}
		
		public void setDtRestartFile(final UnitDouble val)
		{
			d_dtRestartFile = val;
		}
		
		public void setDtSliceFiles(final UnitDouble val)
		{
			d_dtSliceFiles = val;
		}
		
		public void setDtMassFiles(final UnitDouble val)
		{
			d_dtMassFiles = val;
		}
		
		public void setDtPlot3dFile(final UnitDouble val)
		{
			d_dtPlot3dFile = val;
		}
		
		public void setDtProfileDumpInterval(final UnitDouble val)
		{
			d_dtProfileDumpInterval = val;
		}
		
		public void setNumOutputFrames(final int val)
		{
			d_numOutputFrames = val;
		}
		
		public void setVisualize3dSmoke(final boolean val)
		{
			d_visualize3dSmoke = val;
		}
		
		public void setWriteSpeciesMassFile(final boolean val)
		{
			d_writeSpeciesMassFile = val;
		}
		
		public void setWritePlot3dXYZFile(final boolean val)
		{
			d_writePlot3dXYZFile = val;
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
	 * By default the floor is porous, underside droplets are off, and each mesh is capped at
	 * 1000000 particles.
	 */
	public static class Particles implements Serializable
	{
		public void setPourousFloor(final boolean val)
		{
			d_pourousFloor = val;
		}
		
		public void setAllowUndersideDroplets(final boolean val)
		{
			d_allowUndersideDroplets = val;
		}
		
		public void setMaxParticlesPerMesh(final int val)
		{
			d_maxParticlesPerMesh = val;
		}
		
		// fields
		
		private boolean d_pourousFloor = true;
		private boolean d_allowUndersideDroplets;
		private int d_maxParticlesPerMesh = 1000000;
	}
	
	/**
	 * The mix-fraction flag starts false, and the texture origin starts null.
	 */
	public static class Misc implements Serializable
	{
		public boolean getForceMixFracFlag()
		{
			return(d_forceMixFrac);
		}
		
		public void setForceMixFracFlag(final boolean val)
		{
			d_forceMixFrac = val;
		}
		
		public void setTextureOrigin(final UnitPoint3D val)
		{
			d_textureOrigin = val;
		}
		
		
		/**
		 * Uses its own map, separate from Time's evacuation properties, so a key set here is not
		 * seen through Time.
		 */
		public void setEvacProp(final String key, final Object val)
		{
			d_evacProps.put(key, val);
		}
		
		// fields
		
		private boolean d_forceMixFrac = false;
		private Surface d_surfDefault;
		private final Map<String, Object> d_evacProps = new HashMap<String, Object>();
		private UnitPoint3D d_textureOrigin;
	}
	
	/**
	 * The parameters written by hand for the given record.
	 */
	public CustomFDSProps getCustomFDSProps(final String recType)
	{
		// On first request for a record type, stores a fresh CustomFDSProps. Repeated calls for
		// the same type then return that same object, so edits to it persist. HashMap also accepts
		// null as a recType key.
		if(!d_customProps.containsKey(recType)) {
			d_customProps.put(recType, new CustomFDSProps());
		}
		return(d_customProps.get(recType));
	}
	
	public void setCustomFDSProps(final String recType, final CustomFDSProps props)
	{
		// Replaces any set stored for the type, including one the getter created. Storing null
		// makes containsKey true, so the getter then returns null instead of creating a set.
		d_customProps.put(recType, props);
	}
	
	public String getJobTitle()
	{
		return(d_jobTitle);
	}
	
	public void setJobTitle(final String val)
	{
		d_jobTitle = val;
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
	/**
	 * Each group is built here, so a newly constructed SimParams never returns null from these
	 * getters.
	 */
	private Time d_time = new Time();
	private Calculations d_calculations = new Calculations();
	private Environment d_environment = new Environment();
	private RadiationTransport d_radiTransport = new RadiationTransport();
	private FileOutput d_fileOutput = new FileOutput();
	private Particles d_particles = new Particles();
	private Misc d_misc = new Misc();
	/**
	 * Final: the map itself is never swapped, only its entries change.
	 */
	private final Map<String, CustomFDSProps> d_customProps = new HashMap<String, CustomFDSProps>();
}
