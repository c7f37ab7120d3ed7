package eltabex.io.fds;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eltabex.PyroMod;
import eltabex.domain.IPyroObject;
import eltabex.domain.appearance.Material;
import eltabex.domain.dependencies.DepSnapshot;

import melvotra.image.Image;
import melvotra.scene3d.geom.MatChannel;
import melvotra.scene3d.geom.Texture;

/**
 * Writes a model as simulator input; each simulator version writes its own
 * records.
 */
public abstract class FDSRenderer
{
	public FDSRenderer(final PyroMod model)
	{
		d_model = model;
	}
	
	public PyroMod getModel()
	{
		return(d_model);
	}
	
	/**
	 * Writes all objects of the model to the file.
	 */
	public void renderFile(final File file, final FDSRenderProps props) throws IOException
	{
		List<IPyroObject> objs = d_model.getAllObjects();
		renderFileForVersion(file, props, objs, new DepSnapshot(objs));
	}
	
	protected abstract void renderFileForVersion(File file, FDSRenderProps props,
		Collection<? extends IPyroObject> objects, DepSnapshot depSnapshot) throws IOException;
	
	public abstract void renderObjects(IFDSRecordRenderer r, Collection<? extends IPyroObject> objects,
		DepSnapshot depSnapshot, Map<Image, String> images);
	
	/**
	 * Returns the file name without its extension, spaces and dots replaced
	 * by underscores, cut to maxLen characters.
	 */
	public static String getProperCHID(final String fileName, final int maxLen)
	{
		int dot = fileName.lastIndexOf('.');
		String chid = (dot > 0 ? fileName.substring(0, dot) : fileName).replaceAll("[\\s.]", "_");
		return(chid.length() > maxLen ? chid.substring(0, maxLen) : chid);
	}
	
	/**
	 * Copies the texture images of the appearances the objects use into the
	 * directory and returns the name each has there.
	 */
	protected Map<Image, String> copyImages(final Collection<Material> appearances,
		final File dir, final Set<IPyroObject> objs) throws IOException
	{
		Map<Image, String> names = new LinkedHashMap<Image, String>();
		for(Material app: appearances) {
			Texture tex = app.getAttributes().getTexture(MatChannel.DIFFUSE);
			Image img = tex == null ? null : tex.image;
			if(img != null && objs.contains(app) && !names.containsKey(img)) {
				File dst = new File(dir, img.getFile().getName());
				if(!dst.equals(img.getFile())) {
					Files.copy(img.getFile().toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				names.put(img, dst.getName());
			}
		}
		return(names);
	}
	
	/**
	 * Writes the file that lists the texture images for the results viewer;
	 * returns whether it lists any.
	 */
	protected boolean writeGE1(final File dir, final String name, final PyroMod model,
		final Map<Image, String> images) throws IOException
	{
		try(PrintWriter pw = new PrintWriter(new File(dir, name), "UTF-8")) {
			pw.println("MATERIALS");
			pw.println(images.size());
			for(String img: images.values()) {
				pw.println(img);
			}
		}
		return(!images.isEmpty());
	}
	
	/**
	 * Writes the results viewer's settings file; textures are shown when the
	 * geometry file lists any.
	 */
	protected void writeSmokeViewIni(final File dir, final String name, final boolean rendered)
		throws IOException
	{
		try(PrintWriter pw = new PrintWriter(new File(dir, name), "UTF-8")) {
			pw.println("SHOWTEXTURES");
			pw.println(" " + (rendered ? 1 : 0));
		}
	}
	
	// fields
	
	private final PyroMod d_model;
}
