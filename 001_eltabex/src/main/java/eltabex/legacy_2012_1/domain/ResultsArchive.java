/*
 * Holds archived run records in insertion order; the getter returns the live list, so callers add
 * records to it directly.
 */
package eltabex.legacy_2012_1.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The archived results of the model's runs.
 */
public class ResultsArchive implements Serializable
{
	/**
	 * These three are empty serializable classes that carry no data, only their type.
	 */
	public static class Directory implements Serializable {}
	
	public static class Uncompressed implements Serializable {}
	
	public static class Compressed implements Serializable {}
	
	public static class Record implements Serializable
	{
		public String name;
		public Serializable method;
		public Date dateCreated;
	}
	
	public List<Record> getAllRecords()
	{
		return(d_records);
	}
	
	// fields
	
	private final List<Record> d_records = new ArrayList<Record>();
}
