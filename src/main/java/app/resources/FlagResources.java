/*
 * Holds two mutable static int values, flaga exactly one below flagb.
 */
package app.resources;

public abstract class FlagResources
{
  public static int flaga = 2131689485;
  public static int flagb = 2131689486;
}
