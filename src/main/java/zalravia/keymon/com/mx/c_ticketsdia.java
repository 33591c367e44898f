/*
 * Shows the day's orders as a list of customers. Each row has the customer code on the first line
 * and the name, item quantity and subtotal on the second, built from PEDIDO_CLIENTE and PEDIDO
 * through the main page's SQL connection. A toggle button switches the same list to the customers
 * recorded in NOVENTA and back, and _nombre_boton remembers which list is on screen. A long press
 * on a row writes that customer into CUENTAA, stamps an entry time in HIST_STAY_STORE and opens
 * the customer page. Initialization must run first, and B4XPage_Created must load the layout
 * before any other handler uses the list, button or labels. The cursor fields _c and _s are shared
 * by several handlers and are closed after each pass.
 */
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class c_ticketsdia extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table. It is static, so the first instance loads it and every later instance
	 * reuses it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public PanelWrapper _p_ticketsdia = null;
	public SQL.CursorWrapper _c = null;
	public SQL.CursorWrapper _s = null;
	/**
	 * Internal storage directory, set in B4XPage_Created and used only for the database file check
	 * there.
	 */
	public String _ruta = "";
	public ListViewWrapper _listview1 = null;
	public ButtonWrapper _b_noventa = null;
	/**
	 * Tracks which list is showing. "NOVENTA" means the with-sale list is on screen and "VENTA"
	 * means the no-sale list is. It stays empty until the page first appears.
	 */
	public String _nombre_boton = "";
	/**
	 * Entry time of the last long-pressed customer in HHmmss form, e.g. 140509 for 14:05:09.
	 */
	public String _stime = "";
	public LabelWrapper _l_ventanoventa = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public subs _subs = null;
	public appupdater _appupdater = null;
	public firebasemessaging _firebasemessaging = null;
	public mapa_rutas _mapa_rutas = null;
	public tracker _tracker = null;
	public newinst2 _newinst2 = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Creates the BA context only on the first call, so a repeated call keeps it. It then resets
	 * all fields through class_globals: in shell mode it calls that method directly by reflection,
	 * otherwise it raises it as an event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_ticketsdia");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", c_ticketsdia.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public boolean _activity_keypress(int _keycode) throws Exception {
		// The back key returns to the principal page, like the Regresar button. The method returns
		// false for every key.
		if (_keycode == Common.KeyCodes.KEYCODE_BACK) {
			b4xpages._showpage(ba, "principal");
		}
		return false;
	}

	// Toggles the list between customers without a sale and customers with a sale
	public String _b_noventa_click() throws Exception {
		// The value "NOVENTA" switches to the no-sale list. Any other value, including the empty
		// starting one, rebuilds the with-sale list.
		if ((_nombre_boton).equals("NOVENTA")) {
			_nombre_boton = "VENTA";
			_b_noventa.setText(BA.ObjectToCharSequence("VENTA"));
			_l_ventanoventa.setText(BA.ObjectToCharSequence("Clientes sin venta"));
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					b4xpages._mainpage(ba)._skmt.ExecQuery("select NV_CLIENTE,NV_MOTIVO,NV_COMM, (select CAT_CL_NOMBRE from kmt_info3 where cat_cl_codigo = NV_CLIENTE ) as NOMBRE FROM NOVENTA ORDER BY NV_CLIENTE asc"));
			_listview1.Clear();
			// With no rows the loop is skipped, and the list stays empty after the Clear above.
			if (_c.getRowCount() > 0) {
				final int _limit = _c.getRowCount() - 1;
				for (int _i = 0; _i <= _limit; _i++) {
					_c.setPosition(_i);
					// The no-sale view uses smaller text, sizes 15 and 10 in black and blue,
					// instead of the 20-point white bold text of the sale view.
					LabelWrapper _lbl = _listview1.getTwoLinesLayout().Label;
					_lbl.setTextSize((float) (15));
					_lbl.setTextColor(Common.Colors.Black);
					LabelWrapper _lbl2 = _listview1.getTwoLinesLayout().SecondLabel;
					_lbl2.setTextSize((float) (10));
					_lbl2.setTextColor(Common.Colors.Blue);
					_listview1.AddTwoLines(BA.ObjectToCharSequence(_c.GetString("NV_CLIENTE")),BA.ObjectToCharSequence(_c.GetString("NOMBRE")+"  Motivo #"+_c.GetString("NV_MOTIVO")+" Comentario $"+_c.GetString("NV_COMM")));
				}
			}
			_c.Close();
		} else {
			_nombre_boton = "NOVENTA";
			_b_noventa.setText(BA.ObjectToCharSequence("NO VENTA"));
			_l_ventanoventa.setText(BA.ObjectToCharSequence("Clientes con venta"));
			_listview1.Clear();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					b4xpages._mainpage(ba)._skmt.ExecQuery("select PC_CLIENTE,PC_MONTO,PC_NOART,(select CAT_CL_NOMBRE from kmt_info3 where cat_cl_codigo = pc_cliente ) as NOMBRE FROM PEDIDO_CLIENTE ORDER BY PC_FECHA asc"));
			_listview1.Clear();
			if (_c.getRowCount() > 0) {
				final int _limit = _c.getRowCount() - 1;
				for (int _i = 0; _i <= _limit; _i++) {
					_c.setPosition(_i);
					Common.LogImpl("468681761",_c.GetString("PC_CLIENTE"),0);
					SQL.CursorWrapper _v = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
							b4xpages._mainpage(ba)._skmt.ExecQuery2("select * FROM PEDIDO WHERE PE_CLIENTE = ? and (PE_RECALCULO <> ? OR PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{_c.GetString("PC_CLIENTE"),"","null"}));
					Common.LogImpl("468681763",BA.NumberToString(_v.getRowCount()),Common.Colors.Yellow);
					if (_v.getRowCount() > 0) {
						_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
								b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, IFNULL(SUM(PE_CANT),0) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE = ? and (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL ) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP)",new String[]{_c.GetString("PC_CLIENTE"),"","null"}));
						_s.setPosition((int) (0));
						SQL.CursorWrapper _m1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
								b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(PE_RECALCULOTOT),0) as TOTAL_CLIE, IFNULL(SUM(PE_CANT),0) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE = ? and (PE_RECALCULO <> ? AND PE_RECALCULO <> ? AND PE_RECALCULO IS NOT NULL) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP)",new String[]{_c.GetString("PC_CLIENTE"),"","null"}));
						_m1.setPosition((int) (0));
						LabelWrapper _lbl = _listview1.getTwoLinesLayout().Label;
						_lbl.setTextSize((float) (20));
						_lbl.setTextColor(Common.Colors.White);
						LabelWrapper _lbl2 = _listview1.getTwoLinesLayout().SecondLabel;
						_lbl2.setTextSize((float) (20));
						_lbl2.setTextColor(Common.Colors.White);
						_lbl.setHeight(Common.DipToCurrent((int) (25)));
						_lbl2.setHeight(Common.DipToCurrent((int) (60)));
						_listview1.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (95)));
						_lbl.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
						_lbl2.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
						// The quantity is the sum of both parts; e.g. 3 unrecalculated units plus
						// 2 recalculated units give 5. The subtotal does not come from TOTAL_CLIE
						// but from subs._calculatotalconpromoxrango for the customer code.
						_listview1.AddTwoLines(BA.ObjectToCharSequence(_c.GetString("PC_CLIENTE")),BA.ObjectToCharSequence(_c.GetString("NOMBRE")+"   Cantidad #"+BA.NumberToString(Double.parseDouble(_s.GetString("CANT_CLIE"))+Double.parseDouble(_m1.GetString("CANT_CLIE")))+" SubTotal $"+subs._calculatotalconpromoxrango(ba,_c.GetString("PC_CLIENTE"))));
						_s.Close();
						_m1.Close();
					} else if (_v.getRowCount() == 0) {
						Common.LogImpl("468681787",BA.NumberToString(_v.getRowCount()),0);
						_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
								b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, IFNULL(SUM(PE_CANT),0) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE = ?",new String[]{_c.GetString("PC_CLIENTE")}));
						_s.setPosition((int) (0));
						LabelWrapper _lbl = _listview1.getTwoLinesLayout().Label;
						_lbl.setTextSize((float) (20));
						_lbl.setTextColor(Common.Colors.White);
						LabelWrapper _lbl2 = _listview1.getTwoLinesLayout().SecondLabel;
						_lbl2.setTextSize((float) (20));
						_lbl2.setTextColor(Common.Colors.White);
						_lbl.setHeight(Common.DipToCurrent((int) (25)));
						_lbl2.setHeight(Common.DipToCurrent((int) (60)));
						_listview1.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (95)));
						_lbl.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
						_lbl2.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
						Common.LogImpl("468681805",_c.GetString("PC_CLIENTE"),0);
						Common.LogImpl("468681806",_c.GetString("NOMBRE"),0);
						Common.LogImpl("468681807",_s.GetString("CANT_CLIE"),0);
						Common.LogImpl("468681808",_c.GetString("PC_CLIENTE"),0);
						_listview1.AddTwoLines(BA.ObjectToCharSequence(_c.GetString("PC_CLIENTE")),BA.ObjectToCharSequence(_c.GetString("NOMBRE")+"   Cantidad #"+_s.GetString("CANT_CLIE")+" SubTotal $"+subs._calculatotalconpromoxrango(ba,_c.GetString("PC_CLIENTE"))));
						_s.Close();
					}
					// Closed once per customer, whichever branch ran.
					_v.Close();
				}
			}
			_c.Close();
		}
		return "";
	}

	public String _b4xpage_appear() throws Exception {
		// Every appearance resets the page to the with-sale list, so the next button click
		// switches to the no-sale list.
		_nombre_boton = "NOVENTA";
		_l_ventanoventa.setText(BA.ObjectToCharSequence("Clientes con venta"));
		_listview1.Clear();
		// Sizes follow the root view. With a root of 1000 by 600 pixels, the list is 700 high and
		// the panel is 800 by 540.
		_listview1.setHeight((int) (0.7*_root.getHeight()));
		_p_ticketsdia.setHeight((int) (0.8*_root.getHeight()));
		_p_ticketsdia.setWidth((int) (0.9*_root.getWidth()));
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				b4xpages._mainpage(ba)._skmt.ExecQuery("select PC_CLIENTE,PC_MONTO,PC_NOART,(select CAT_CL_NOMBRE from kmt_info3 where cat_cl_codigo = pc_cliente ) as NOMBRE FROM PEDIDO_CLIENTE ORDER BY PC_FECHA asc"));
		_listview1.Clear();
		if (_c.getRowCount() > 0) {
			final int _limit = _c.getRowCount() - 1;
			for (int _i = 0; _i <= _limit; _i++) {
				_c.setPosition(_i);
				SQL.CursorWrapper _v = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
						b4xpages._mainpage(ba)._skmt.ExecQuery2("select * FROM PEDIDO WHERE PE_CLIENTE = ? and (PE_RECALCULO <> ? OR PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{_c.GetString("PC_CLIENTE"),"","null"}));
				Common.LogImpl("468419602",BA.NumberToString(_v.getRowCount()),Common.Colors.Yellow);
				if (_v.getRowCount() > 0) {
					_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
							b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, IFNULL(SUM(PE_CANT),0) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE = ? and (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL ) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP)",new String[]{_c.GetString("PC_CLIENTE"),"","null"}));
					_s.setPosition((int) (0));
					SQL.CursorWrapper _m1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
							b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(PE_RECALCULOTOT),0) as TOTAL_CLIE,  IFNULL(SUM(PE_CANT),0) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE = ? and (PE_RECALCULO <> ? AND PE_RECALCULO <> ? AND PE_RECALCULO IS NOT NULL) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP)",new String[]{_c.GetString("PC_CLIENTE"),"","null"}));
					_m1.setPosition((int) (0));
					LabelWrapper _lbl = _listview1.getTwoLinesLayout().Label;
					_lbl.setTextSize((float) (20));
					_lbl.setTextColor(Common.Colors.White);
					LabelWrapper _lbl2 = _listview1.getTwoLinesLayout().SecondLabel;
					_lbl2.setTextSize((float) (20));
					_lbl2.setTextColor(Common.Colors.White);
					_lbl.setHeight(Common.DipToCurrent((int) (25)));
					_lbl2.setHeight(Common.DipToCurrent((int) (60)));
					_listview1.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (95)));
					_lbl.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
					_lbl2.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
					// The logged 1 here, and the 2 in the other branch, record which total path
					// built each row.
					Common.LogImpl("468419627",BA.NumberToString(1),0);
					_listview1.AddTwoLines(BA.ObjectToCharSequence(_c.GetString("PC_CLIENTE")),BA.ObjectToCharSequence(_c.GetString("NOMBRE")+"   Cantidad #"+BA.NumberToString(Double.parseDouble(_s.GetString("CANT_CLIE"))+Double.parseDouble(_m1.GetString("CANT_CLIE")))+" SubTotal $"+subs._calculatotalconpromoxrango(ba,_c.GetString("PC_CLIENTE"))));
					_s.Close();
					_m1.Close();
				} else if (_v.getRowCount() == 0) {
					// IFNULL on SUM(PE_CANT) here, so a customer with no PEDIDO rows shows a
					// quantity of 0.
					_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
							b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, IFNULL(SUM(PE_CANT),0) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE = ?",new String[]{_c.GetString("PC_CLIENTE")}));
					_s.setPosition((int) (0));
					LabelWrapper _lbl = _listview1.getTwoLinesLayout().Label;
					_lbl.setTextSize((float) (20));
					_lbl.setTextColor(Common.Colors.White);
					LabelWrapper _lbl2 = _listview1.getTwoLinesLayout().SecondLabel;
					_lbl2.setTextSize((float) (20));
					_lbl2.setTextColor(Common.Colors.White);
					_lbl.setHeight(Common.DipToCurrent((int) (25)));
					_lbl2.setHeight(Common.DipToCurrent((int) (60)));
					_listview1.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (95)));
					_lbl.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
					_lbl2.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
					Common.LogImpl("468419649",BA.NumberToString(2),0);
					_listview1.AddTwoLines(BA.ObjectToCharSequence(_c.GetString("PC_CLIENTE")),BA.ObjectToCharSequence(_c.GetString("NOMBRE")+"   Cantidad #"+_s.GetString("CANT_CLIE")+" SubTotal $"+subs._calculatotalconpromoxrango(ba,_c.GetString("PC_CLIENTE"))));
					_s.Close();
				}
				_v.Close();
			}
		}
		// Closed after the loop, and also when there were no rows.
		_c.Close();
		return "";
	}

	public String _b4xpage_created(B4XViewWrapper _roota) throws Exception {
		// The root is stored before LoadLayout runs, and the layout is loaded before the list is
		// touched, because the list, panel, button and label are part of that layout.
		_root = _roota;
		_ruta = File.getDirInternal();
		_root.LoadLayout("ticketsdia",ba);
		// Copy the bundled database on first run
		if (!File.Exists(_ruta,"kmt.db")) {
			File.Copy(File.getDirAssets(),"kmt.db",_ruta,"kmt.db");
		}
		// This first fill has no name subquery and shows PC_NOART as the quantity. The database
		// file checked above is not opened here; all queries go through the main page's
		// connection.
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				b4xpages._mainpage(ba)._skmt.ExecQuery("select PC_CLIENTE,PC_MONTO,PC_NOART FROM PEDIDO_CLIENTE ORDER BY PC_FECHA asc"));
		_listview1.Clear();
		if (_c.getRowCount() > 0) {
			final int _limit = _c.getRowCount() - 1;
			for (int _i = 0; _i <= _limit; _i++) {
				_c.setPosition(_i);
				LabelWrapper _lbl = _listview1.getTwoLinesLayout().Label;
				_lbl.setTextSize((float) (20));
				_lbl.setTextColor(Common.Colors.White);
				LabelWrapper _lbl2 = _listview1.getTwoLinesLayout().SecondLabel;
				_lbl2.setTextSize((float) (20));
				_lbl2.setTextColor(Common.Colors.White);
				_lbl.setHeight(Common.DipToCurrent((int) (25)));
				_lbl2.setHeight(Common.DipToCurrent((int) (60)));
				// The same two-line template settings are applied on every iteration, giving each
				// item a height of 95 dip.
				_listview1.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (95)));
				_lbl.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
				_lbl2.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
				_listview1.AddTwoLines(BA.ObjectToCharSequence(_c.GetString("PC_CLIENTE")),BA.ObjectToCharSequence("Cantidad #"+_c.GetString("PC_NOART")+" SubTotal $"+subs._calculatotalconpromoxrango(ba,_c.GetString("PC_CLIENTE"))));
			}
		}
		_c.Close();
		return "";
	}

	/**
	 * Starting values are empty wrappers and empty strings, so _nombre_boton stays "" until
	 * B4XPage_Appear sets it.
	 */
	public String _class_globals() throws Exception {
		_root = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_p_ticketsdia = new PanelWrapper();
		_c = new SQL.CursorWrapper();
		_s = new SQL.CursorWrapper();
		_ruta = "";
		_listview1 = new ListViewWrapper();
		_b_noventa = new ButtonWrapper();
		_nombre_boton = "";
		_stime = "";
		_l_ventanoventa = new LabelWrapper();
		return "";
	}

	/**
	 * Builds the BA context and the field values through innerInitialize, then returns this same
	 * instance.
	 */
	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return this;
	}

	// Stores the selected account and records the store entry time before opening the customer page
	public String _listview1_itemlongclick(int _position, Object _value) throws Exception {
		// Emptying CUENTAA first leaves exactly one row, the value of the long-pressed item, which
		// the HIST_STAY_STORE statements below read as the current account.
		b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CUENTAA");
		b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CUENTAA VALUES (?)",Common.ArrayToList(new Object[]{_value}));
		// The time format is set to HHmmss only for this stamp and is set back to HH:mm:ss below.
		// The format is a global DateTime setting.
		DateTime.setTimeFormat("HHmmss");
		_stime = DateTime.Time(DateTime.getNow());
		_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT COUNT(*) AS CUANTOS FROM HIST_STAY_STORE WHERE HSS_IN = 0 AND HSS_CODIGO In (select cuenta from cuentaa)"));
		_s.setPosition((int) (0));
		// With exactly one open visit, that visit gets the entry time. With any other count, a new
		// row with zero in, out and total is inserted first, and the same update then stamps it.
		if ((_s.GetString("CUANTOS")).equals(BA.NumberToString(1))) {
			b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_STORE set HSS_IN = ?  where HSS_IN = 0 AND HSS_CODIGO In (select cuenta from cuentaa)",Common.ArrayToList(new Object[]{(Object)(_stime)}));
		} else {
			b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_STAY_STORE(HSS_CODIGO,  HSS_IN , HSS_OUT , HSS_TOT) VALUES (?,0,0,0)",Common.ArrayToList(new Object[]{_value}));
			b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_STORE set HSS_IN = ?  where HSS_IN = 0 AND HSS_CODIGO In (select cuenta from cuentaa)",Common.ArrayToList(new Object[]{(Object)(_stime)}));
		}
		_s.Close();
		// Restores the time format to HH:mm:ss, ending the compact format set above.
		DateTime.setTimeFormat("HH:mm:ss");
		// Navigates only after both database writes have finished.
		b4xpages._showpage(ba,"cliente");
		return "";
	}

	/**
	 * Returns to the principal page, the same target as the back key.
	 */
	public String _regresar_click() throws Exception {
		b4xpages._showpage(ba,"principal");
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored first. Only B4XPAGE_CREATED is dispatched here; any other sub name
		// returns SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Click handler for the panel. A tap on it changes no state.
	 */
	public String _p_ticketsdia_click() throws Exception {
		return "";
	}
}
