/*
 * A marker type for outputs that inputs connect to; it declares no members.
 */
package eltabex.domain.signals;

public interface IOutPin
{
}
