package com.ib.chart.charting.plot;

import java.awt.geom.Point2D;

import jsetting.chart.ChartArrow;
import jsetting.chart.TwsChartAnnotation;
import jsetting.chart.TwsChartAnnotation.ArrowEnd;

/** The annotation line under the pointer: the point grabbed on its body, or the end near the pointer. */
public class AnnotationInfo {
	TwsChartAnnotation annotation;
	Point2D anchorPoint;
	ArrowEnd arrowEnd;

	public TwsChartAnnotation getAnnotation() { return annotation; }
	public Point2D getAnchorPoint() { return anchorPoint; }
	public ArrowEnd getArrowEnd() { return arrowEnd; }
	public ChartArrow getArrow() { return annotation == null ? null : annotation.getArrow(arrowEnd); }
}
