package eltabex.mv.displays;

/**
 * What a display manager's handling of a batch of model events brought
 * about, for objects of type T; the managers here change their displays in
 * place and report nothing in it.
 */
public class EventResult<T>
{
}
