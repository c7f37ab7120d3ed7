package eltabex.domain.reaction;

/**
 * The reactions a new model may start with, by their fuel.
 */
public enum PredefReac
{
	PROPANE
}
