package solleza.freechartbridge;

/** What decides how its series are drawn: a data source or an indicator. */
public interface SeriesRendererProvider {
}
