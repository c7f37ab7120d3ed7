/*
 * Keeps archived run results in the order they are added. Each record holds a name, a storage
 * method and a creation date, all final. Callers can reach storage methods only through the three
 * IMethod constants, because the enum behind them is private.
 */
package eltabex.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The archived results of the model's runs: each under a name, how it was
 * stored and when.
 */
public class ResultsArchive implements Serializable
{
	public interface IMethod extends Serializable {}
	
	private enum Method implements IMethod
	{
		DIRECTORY, UNCOMPRESSED, COMPRESSED
	}
	
	/**
	 * Java enum deserialization keeps these constants as singletons, so comparing a read record's
	 * method with == still works.
	 */
	public static final IMethod DIRECTORY = Method.DIRECTORY;
	public static final IMethod UNCOMPRESSED = Method.UNCOMPRESSED;
	public static final IMethod COMPRESSED = Method.COMPRESSED;
	
	public static class Record implements Serializable
	{
		public Record(final String name, final IMethod method, final Date dateCreated)
		{
			this.name = name;
			this.method = method;
			this.dateCreated = dateCreated;
		}
		
		public final String name;
		public final IMethod method;
		public final Date dateCreated;
	}
	
	/**
	 * Appends as given, with no check for a duplicate name or a null record.
	 */
	public void addArchive(final Record record)
	{
		d_records.add(record);
	}
	
	// fields
	
	private List<Record> d_records = new ArrayList<Record>();
}
