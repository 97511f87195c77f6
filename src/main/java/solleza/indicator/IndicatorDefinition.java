package solleza.indicator;

import com.ib.support.indicator.BarInput;
import com.ib.support.indicator.IndicatorInstance;
import com.ib.support.indicator.LineInput;
import com.ib.support.indicator.OutputInfo;
import com.ib.support.indicator.SeriesStyle;

import jsetting.chart.TwsGraphSettings;
import solleza.HmdsDataManager;
import solleza.freechartbridge.SeriesRendererProvider;

/**
 * An indicator: the class that calculates it (a public constructor taking its output lines, its
 * inputs and the bar step), its outputs and inputs. Its first output is keyed by the graph key
 * itself, the others by the graph key and the output name.
 */
public class IndicatorDefinition implements SeriesRendererProvider {
	public static final String KEY_PREFIX = "IND:";
	private final String className;
	private final String name;
	private final String[] outputs;
	private final OutputInfo[] inputs;

	public IndicatorDefinition(String className, String name, String[] outputs, OutputInfo[] inputs) {
		this.className = className;
		this.name = name;
		this.outputs = outputs;
		this.inputs = inputs;
	}

	public static boolean isIndicatorKey(String key) {
		return key != null && key.startsWith(KEY_PREFIX);
	}

	public String getClassName() {
		return className;
	}

	public int getOutputCount() {
		return outputs.length;
	}

	public OutputInfo[] getInputs() {
		return inputs;
	}

	public String[] getSeriesKeys(TwsGraphSettings s) {
		String[] keys = new String[outputs.length];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = i == 0 ? s.getKey() : s.getKey() + ":" + outputs[i];
		}
		return keys;
	}

	public String[] getSeriesNames(TwsGraphSettings s) {
		String[] names = new String[outputs.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = s.getSymbol() + " " + name + " " + outputs[i];
		}
		return names;
	}

	public String getMainKey(TwsGraphSettings s) {
		return s.getKey();
	}

	/** The key of the base bars; the same at every bar size. */
	public String getBarKey(TwsGraphSettings s) {
		return s.getKey();
	}

	public SeriesStyle getStyle(int i) {
		return SeriesStyle.DEFAULT;
	}

	public IndicatorInstance create(int instanceId, IndicatorDefinition settings, LineInput[] lines, BarInput[] bars,
			long step, HmdsDataManager m) {
		try {
			return (IndicatorInstance) Class.forName(settings.getClassName())
					.getConstructor(LineInput[].class, BarInput[].class, long.class).newInstance(lines, bars, step);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Indicator " + settings.getClassName(), e);
		}
	}
}
