package eltabex.legacy_2012_1.domain.signals;

/**
 * An object whose output other objects may follow.
 */
public interface ISignalSource
{
}
