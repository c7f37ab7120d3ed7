package eltabex.legacy_2012_1.domain.ramp;

import java.io.Serializable;

/**
 * What a ramp's input is: time, temperature, pressure or a position.
 */
public interface IRampInput extends Serializable
{
}
