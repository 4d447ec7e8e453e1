/**
 * Declares an empty class with no fields, constructors or methods.
 */
class PlotFrame$1
{
}
