package eltabex.domain.boundcond.surf;

import java.io.Serializable;

/**
 * What kind of boundary a surface is, with that kind's settings.
 */
public interface ISurfDesc extends Serializable
{
}
