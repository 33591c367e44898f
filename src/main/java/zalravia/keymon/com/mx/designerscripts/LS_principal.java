/*
 * Scales every view in the layout, then stretches two images over the whole area and centres other
 * views on fixed fractions of the width and height.
 */
package zalravia.keymon.com.mx.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_principal {

public static void LS_general (BA ba, View view, LayoutValues lv, Map otherSize,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Positions are given as percentages of the available width (x) and height (y)
LayoutBuilder.setScaleRate(0.3);
// Runs before the getWidth and getHeight reads below, so centring uses scaled sizes.
LayoutBuilder.scaleAll(views);
// img2 and img3 both cover the full area, 0 to 100 percent each way.
views.get("img2").vw.setLeft((int)((0d / 100 * width)));
views.get("img2").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("img2").vw.setTop((int)((0d / 100 * height)));
views.get("img2").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));
views.get("img3").vw.setLeft((int)((0d / 100 * width)));
views.get("img3").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("img3").vw.setTop((int)((0d / 100 * height)));
views.get("img3").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));
// Centre at 50 percent across and 40 percent down: with width 1000 and a view 400 wide, left is
// 500 minus 200, so 300.
views.get("p_marcasres").vw.setLeft((int)((50d / 100 * width) - (views.get("p_marcasres").vw.getWidth() / 2)));
views.get("p_marcasres").vw.setTop((int)((40d / 100 * height) - (views.get("p_marcasres").vw.getHeight() / 2)));
// Only left edges are set for these views, so their tops and sizes stay as scaled.
views.get("b_hacerpedido").vw.setLeft((int)((76d / 100 * width) - (views.get("b_hacerpedido").vw.getWidth() / 2)));
views.get("subir").vw.setLeft((int)((76d / 100 * width) - (views.get("subir").vw.getWidth() / 2)));
// Shadow panels centre half a percent right of the buttons' 76 percent line.
views.get("p_sombra3").vw.setLeft((int)((76.5d / 100 * width) - (views.get("p_sombra3").vw.getWidth() / 2)));
views.get("b_ubicar").vw.setLeft((int)((76d / 100 * width) - (views.get("b_ubicar").vw.getWidth() / 2)));
views.get("p_sombra4").vw.setLeft((int)((76.5d / 100 * width) - (views.get("p_sombra4").vw.getWidth() / 2)));
}
}
