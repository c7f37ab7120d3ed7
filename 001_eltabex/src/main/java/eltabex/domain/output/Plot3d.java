package eltabex.domain.output;

/**
 * The quantities of the Plot3D output files.
 */
public class Plot3d extends Quantities
{
}
