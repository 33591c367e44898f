/*
 * Shows pending clients (rows of kmt_info3 with gestion = 0) in a list and lets the user open one
 * by tapping a row, by text search or by scanning a code. Page creation loads the layout, sizes
 * the panels and copies kmt.db into internal storage when it is not already there. Each appearance
 * refills the list by client code and prunes incomplete questionnaires. The string _entro is the
 * click stage shared by appearance, search and item clicks: "2" lists the streets of a colonia,
 * "3" lists the clients on a street, and "4" opens the tapped client. Opening a client writes its
 * code as the single row of CUENTAA before the "Cliente" page is shown.
 */
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import com.inforpires.baQRCode.baQRCode;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Instances must go through _initialize before use, because it creates the BA object and resets
 * every field through _class_globals.
 */
public class c_clientes extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	
     public Common __c = null;
     public B4XViewWrapper _root = null;
     public B4XViewWrapper.XUI _xui = null;
	 /**
	  * The cursors _c, _c2 and _s are reused by several handlers, and each handler closes its
	  * cursor before returning.
	  */
	 public SQL.CursorWrapper _c = null;
	 public SQL.CursorWrapper _c2 = null;
	 public SQL.CursorWrapper _s = null;
	 public ListViewWrapper _listview1 = null;
	 /**
	  * Click stage read by _listview1_itemclick. "2" turns a tapped colonia into a street list,
	  * "3" turns a tapped street into a client list, and "4" opens the client. Each stage sets the
	  * next one.
	  */
	 public String _entro = "";
	 public ButtonWrapper _gest = null;
	 public LabelWrapper _lfila = null;
	 public EditTextWrapper _busca = null;
	 /**
	  * Holds "0" until the first item click after an appearance, which stores the tapped value
	  * here. Stage "3" then filters streets by it.
	  */
	 public String _colonia = "";
	 public ButtonWrapper _b_qr = null;
	 public baQRCode _qr = null;
	 public String _codigo = "";
	 /**
	  * Entry time in HHmmss form, for example "143005" for 14:30:05, written into HIST_STAY_STORE
	  * and HIST_STAY_OUT.
	  */
	 public String _stime = "";
	 public String _ruta = "";
	 public String _q_buscar = "";
	 public PanelWrapper _p_clientes = null;
	 public PanelWrapper _panel4 = null;
	 public dbrequestmanager _reqmanager = null;
	 public b4a.example.dateutils _dateutils = null;
	 public zalravia.keymon.com.mx.main _main = null;
	 public zalravia.keymon.com.mx.starter _starter = null;
	 public zalravia.keymon.com.mx.subs _subs = null;
	 public zalravia.keymon.com.mx.appupdater _appupdater = null;
	 public zalravia.keymon.com.mx.firebasemessaging _firebasemessaging = null;
	 public zalravia.keymon.com.mx.mapa_rutas _mapa_rutas = null;
	 public zalravia.keymon.com.mx.tracker _tracker = null;
	 public zalravia.keymon.com.mx.newinst2 _newinst2 = null;
	 public zalravia.keymon.com.mx.b4xpages _b4xpages = null;
	 public zalravia.keymon.com.mx.b4xcollections _b4xcollections = null;
	 public zalravia.keymon.com.mx.httputils2service _httputils2service = null;
	 public zalravia.keymon.com.mx.xuiviewsutils _xuiviewsutils = null;
     /**
      * Static, so every instance shares one map of subs, filled by the first instance that
      * initializes.
      */
     private static HashMap<String, Method> htSubs;

	    private void innerInitialize(BA _ba) throws Exception {
	        // The BA object is created only once per instance, so calling _initialize again keeps
	        // the existing one.
	        if (ba == null) {
	            this.ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_clientes");
			
	            // loadHtSubs scans this class only on the first initialization. Later instances
	            // pass the cached map to their BA constructor.
	            if (htSubs == null) {
	            	ba.loadHtSubs(getClass());
	                htSubs = ba.htSubs;
	            }   
	        }
	            
	        // In shell mode _class_globals is called by reflection. Otherwise it is raised as an
	        // event, and either way the fields get fresh wrappers.
	        if (BA.isShellModeRuntimeCheck(ba)) { 
		            getClass().getMethod("_class_globals", zalravia.keymon.com.mx.c_clientes.class).invoke(this, new Object[] {null});
		        } else {
	            ba.raiseEvent2(null, true, "class_globals", false);
	        }
	    }
	
	    public String _b_qr_click() throws Exception{
	 
	         return "";
	    }
	
	    public String _p_clientes_click() throws Exception{

	         return "";
	    }

		public String  _b4xpage_appear() throws Exception{

         // Re-initialized on every appearance with this page as the target and the server address
         // held by starter.
         _reqmanager._initialize(ba, this, zalravia.keymon.com.mx.starter._server);

         _busca.setText(BA.ObjectToCharSequence(""));

             _entro = "2";//vemos información por calle con cuantos para click en ella
             // Resets the colonia to the "0" sentinel, so the next tap records a new one.
             _colonia = BA.NumberToString(0);
							 // Fills the list with every pending client ordered by code: the first
							 // line is CAT_CL_CODIGO and the second is CAT_CL_NOMBRE.
							 _c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecQuery("select  CAT_CL_NOMBRE, CAT_CL_CALLE, CAT_CL_CODIGO from kmt_info3 where  gestion = 0 ORDER BY CAT_CL_CODIGO")));
						 _listview1.Clear();
             _lfila.setText(BA.ObjectToCharSequence("NOMBRE"));

             subs._setdivider(ba, _listview1, Common.Colors.White, 2);

             // An empty result leaves the list cleared with only the header text set.
             if (_c.getRowCount()>0) {
							 int step17 = 1;
							 int limit17 = (int) (_c.getRowCount()-1);
							 int index17 = 0;
							 for (index17 = 0; index17 <= limit17; index17 += step17) {
								 _c.setPosition(index17);
									LabelWrapper l = new LabelWrapper();
									// The two-line layout is one object shared by every row.
									// Setting its labels inside the loop restyles all rows, so the
									// last assignment decides the look.
									l = _listview1.getTwoLinesLayout().Label;
									l.setTextSize(20);
									l.setTextColor(Common.Colors.White);

									LabelWrapper l2 = new LabelWrapper();
									l2 = _listview1.getTwoLinesLayout().SecondLabel;
									l2.setTextSize(20);
									l2.setTextColor(Common.Colors.White);
                  l.setHeight(Common.DipToCurrent(25));
  								l2.setHeight(Common.DipToCurrent(60));

  								// 95 dip leaves room for the 25 dip first label above the 60 dip
  								// second label.
  								_listview1.getTwoLinesLayout().setItemHeight(Common.DipToCurrent(95));

                  // Sets the  order type of the font to bold.
									l.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
									l2.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));

									_listview1.AddTwoLines(BA.ObjectToCharSequence(_c.GetString("CAT_CL_CODIGO")),BA.ObjectToCharSequence(_c.GetString("CAT_CL_NOMBRE")));
							 }
						 }
			// Closed before the delete below, which runs on the same database.
			_c.Close();
			//VAMOS A BORRAR TODAS LAS VISITAS A CLIENTES SIN PREGUNTAS TOTALMENTE RESPONDIDAS
			if (zalravia.keymon.com.mx.b4xpages._mainpage(ba)._cliente._cuest.IsInitialized()) {
			  // A client keeps its CUESTIONARIO rows only if one of them has Q_IDPREGUNTA '7'.
			  // Every other client loses all of its rows. This runs only when the Cliente page's
			  // _cuest is initialized.
			  zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CUESTIONARIO where Q_IDCLIENTE not in (select Q_IDCLIENTE from CUESTIONARIO where Q_IDPREGUNTA = '7')");

        Common.LogImpl("471041056", "Borramos encuestas incompletas", 0);
        }
      // Ends in stage "4", so a tap on the code list opens that client directly.
      _entro = "4";
			
	    return "";
	}

	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
	  // resume runs synchronously here, so the wrapper is returned already completed.
	  ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
  public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
	  public ResumableSub_B4XPage_CloseRequest(zalravia.keymon.com.mx.c_clientes parent) {
	    this.parent = parent;
	  }
	  zalravia.keymon.com.mx.c_clientes parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      switch (state) {
        case -1:
Common.ReturnFromResumableSub(this, null);
return;

// The starting state ends the sub at once with true, so a close request is always granted without
// waiting.
case 0:
this.state = -1;
Common.ReturnFromResumableSub(this, true);
return;

}
}
}
}
	public String  _b4xpage_created(B4XViewWrapper _pages) throws Exception{

         // The layout "clientes" must load before the panels below are sized, because it binds
         // _p_clientes, _panel4 and _listview1.
         _root = _pages;

         _root.LoadLayout("clientes", ba);
         _entro = "2";

         _p_clientes.setHeight(_root.getHeight());
         _p_clientes.setWidth(_root.getWidth());
         // Centres _panel4 horizontally. With a root 1080 wide and a panel 800 wide, left = 540 -
         // 400 = 140.
         _panel4.setLeft((int)((Common.Round(_root.getWidth()/(double)2))-(_panel4.getWidth()/(double)2)));
         // The panel takes 70% of the root height and the list 95% of that. A 1600 root gives a
         // 1120 panel and a 1064 list.
         _panel4.setHeight((int)((_root.getHeight())*0.7));
         _listview1.setHeight((int)((_panel4.getHeight())*0.95));

         _ruta = File.getDirInternal();
                 // The bundled database is copied only when absent, so an existing kmt.db with
                 // local changes is not overwritten.
                 if (File.Exists(_ruta,"kmt.db")==false ) {
                     File.Copy(File.getDirAssets(),"kmt.db",_ruta,"kmt.db");
                 }

         _qr.initialize();
	    return "";
	}
	public String  _busca_textchanged(String _old,String _new) throws Exception{
	            // Wraps the typed text in SQL wildcards. "ab" becomes "%ab%", bound to name, code
	            // and street. An empty box gives "%%", which matches every row whose columns are
	            // not null.
	            _q_buscar = "%"+_busca.getText()+"%";

	             _c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecQuery2("select  CAT_CL_NOMBRE, CAT_CL_CALLE, CAT_CL_CODIGO from kmt_info3 where (CAT_CL_NOMBRE like ? OR CAT_CL_CODIGO LIKE ? OR CAT_CL_CALLE LIKE ?)and gestion = 0 order by CAT_CL_NOMBRE ",new String[]{_q_buscar,_q_buscar,_q_buscar})));

              _listview1.Clear();

              subs._setdivider(ba, _listview1, Common.Colors.White, 2);

               _lfila.setText(BA.ObjectToCharSequence("Nombre y Calle"));
              if (_c2.getRowCount()>0) {
            	  int step16 = 1;
            	  int limit16 = (int)((_c2.getRowCount()-1));
								for (int index16 = 0; index16 <= limit16; index16 += step16) {
                      _c2.setPosition(index16);
                      LabelWrapper l = new LabelWrapper();
										  l = _listview1.getTwoLinesLayout().Label;
										  l.setTextSize(20);
										  l.setTextColor(Common.Colors.White);

										  LabelWrapper l2 = new LabelWrapper();
										  l2 = _listview1.getTwoLinesLayout().SecondLabel;
										  l2.setTextSize(20);
										  l2.setTextColor(Common.Colors.White);

                      l.setHeight(Common.DipToCurrent(25));
  								    l2.setHeight(Common.DipToCurrent(60));

  								    _listview1.getTwoLinesLayout().setItemHeight(Common.DipToCurrent(95));

                      // Sets the  order type of the font to bold.
								      l.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));
								      l2.setTypeface(Common.Typeface.CreateNew(Common.Typeface.DEFAULT_BOLD,Common.Typeface.STYLE_BOLD));

                   // The second line joins the name and the street across a line break, which fits
                   // the 60 dip second label.
                   _listview1.AddTwoLines(BA.ObjectToCharSequence(_c2.GetString("CAT_CL_CODIGO")),BA.ObjectToCharSequence(_c2.GetString("CAT_CL_NOMBRE")+"\nCALLE:  "+_c2.GetString("CAT_CL_CALLE")));
            	  }
              }
              _entro = "4";//para q al dar click mande a cliente
              _c2.Close();
	    return "";
	}
	/**
	 * Appends an EAN check digit. Digits at even positions weigh 1 and at odd positions weigh 3.
	 * For "123": 1·1 + 2·3 + 3·1 = 10, (10 - 0) % 10 = 0, giving "1230". For "12" the sum is 7,
	 * giving "123". A non-digit character throws NumberFormatException, and an empty string
	 * returns "0".
	 */
	public String  _calc_ean_checksum(String _ean) throws Exception{
          int _chk = 0;
          int _i = 0;

            _chk = 0;

						int step33 = 1;
						int limit33 = (int) (_ean.length()-1);
						// alternating weights 1 and 3 per digit
						for (_i = 0; _i <= limit33; _i += step33) {
                // i%2*2+1 yields 1 for even i and 3 for odd i.
                _chk = (int) (((float) Double.parseDouble(_ean.substring(_i,_i+1)) * (_i%2*2+1)) + _chk);
            }
        // The outer % 10 turns a remainder of 0 into check digit 0 instead of 10.
        return (_ean+BA.NumberToString(((10-(_chk%10))%10)));
	}
	public String  _class_globals() throws Exception{
	// Runs on every initialization, replacing all views, cursors and strings with empty instances.
	_root = new B4XViewWrapper();
	_xui = new B4XViewWrapper.XUI();
	_c = new SQL.CursorWrapper();
	_c2 = new SQL.CursorWrapper();
  _s = new SQL.CursorWrapper();
  _listview1 = new ListViewWrapper();
	_entro = "";
	_gest = new ButtonWrapper();
	_lfila = new LabelWrapper();
	_busca = new EditTextWrapper();
	_colonia = "";
	_b_qr = new ButtonWrapper();
	_qr = new baQRCode();
	_codigo = "";
	_stime = "";
	_ruta = "";
	_q_buscar = "";
	_p_clientes = new PanelWrapper();
	_panel4 = new PanelWrapper();
	_reqmanager = new dbrequestmanager();
	return "";
	}
	public Object _initialize(BA ba) throws Exception {
	    innerInitialize(ba);
	    return this;
	}
	public String  _listview1_itemclick(int _position,Object _value) throws Exception{

        // Only the first tap after an appearance sets _colonia. Later taps in stages "3" and "4"
        // leave it unchanged.
        if (_colonia.equals(BA.NumberToString(0))){
            _colonia = BA.ObjectToString(_value);
        }
         if (_entro.equals("2")) {
               // Groups pending clients of the tapped colonia by street, counting each. The first
               // line shows the street and the second shows the count.
               _c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_CL_CALLE, CAT_CL_COLONIA, count(*) as cuantos from kmt_info3 where gestion = 0 and CAT_CL_COLONIA = ? GROUP BY CAT_CL_CALLE, CAT_CL_COLONIA order by CAT_CL_CALLE ",new String[]{BA.ObjectToString(_value)})));

              _listview1.Clear();
               _lfila.setText(BA.ObjectToCharSequence("Calle"));
              if (_c2.getRowCount()>0) {
								int step123 = 1;
								int limit123 = (int) (_c2.getRowCount()-1);
								int index123 = 0;
								for (index123 = 0; index123 <= limit123; index123 += step123) {
									_c2.setPosition(index123);
                  _listview1.AddTwoLines(BA.ObjectToCharSequence(_c2.GetString("CAT_CL_CALLE")),BA.ObjectToCharSequence(_c2.GetString("cuantos")));
								}
						}

             _c2.Close();
             _entro="3";
         }
        else  if (_entro.equals("3")) {
               // Street and colonia together select the clients, so equal street names in
               // different colonias are kept apart.
               _c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecQuery2("select  CAT_CL_NOMBRE, CAT_CL_CALLE, CAT_CL_CODIGO from kmt_info3 where  gestion = 0 and  CAT_CL_CALLE = ? AND CAT_CL_COLONIA = ? order by CAT_CL_NOMBRE ",new String[]{BA.ObjectToString(_value),_colonia})));

              _listview1.Clear();
               _lfila.setText(BA.ObjectToCharSequence("Nombre"));
              if (_c2.getRowCount()>0) {
								int step123 = 1;
								int limit123 = (int) (_c2.getRowCount()-1);
								int index123 = 0;
								for (index123 = 0; index123 <= limit123; index123 += step123) {
									_c2.setPosition(index123);
                  _listview1.AddTwoLines(BA.ObjectToCharSequence(_c2.GetString("CAT_CL_CODIGO")),BA.ObjectToCharSequence(_c2.GetString("CAT_CL_NOMBRE")));
								}
						}

             _c2.Close();
             _entro="4";
         }
        else  if (_entro.equals("4")) {//vamos a cliente
               // CUENTAA is cleared and then given one row, the tapped code, which the
               // HIST_STAY_STORE queries read through their subqueries.
               zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CUENTAA");
              zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CUENTAA VALUES (?)",Common.ArrayToList(new Object[]{_value}));
             // The time format is global in DateTime, so it is switched here to get a compact time
             // and restored to HH:mm:ss further down.
             Common.DateTime.setTimeFormat("HHmmss");
             _stime = Common.DateTime.Time(Common.DateTime.getNow());
           //revisamos si ya estaba entrado a la tienda
             _s = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM HIST_STAY_STORE WHERE HSS_IN = ? AND HSS_CODIGO In (select cuenta from cuentaa)",new String[]{"0"})));
             _s.setPosition(0);
           // With exactly one open row only its HSS_IN is stamped. With any other count a zeroed
           // row is inserted first, and the UPDATE then stamps every row of the account still at
           // 0.
           if (_s.GetString("CUANTOS").equals(BA.NumberToString(1))){
               zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_STORE set HSS_IN = ?  where HSS_IN = 0 AND HSS_CODIGO In (select cuenta from cuentaa)",Common.ArrayToList(new Object[]{_stime}));}
           else {
               zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_STAY_STORE(HSS_CODIGO,  HSS_IN , HSS_OUT , HSS_TOT) VALUES (?,0,0,0)",Common.ArrayToList(new Object[]{_value}));
               zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_STORE set HSS_IN = ?  where HSS_IN = 0 AND HSS_CODIGO In (select cuenta from cuentaa)",Common.ArrayToList(new Object[]{_stime}));
           }
           _s.Close();
            //AÑADIMOS ESPERA EN SALIDA
            zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_OUT set HSO_INI = ?  where HSO_INI = 0 ",Common.ArrayToList(new Object[]{_stime}));

         Common.DateTime.setTimeFormat("HH:mm:ss");
         // _iniciamosventa is called only when the Cliente page's _bitacora exists. The log lines
         // before and after record its _enventa value.
         if (zalravia.keymon.com.mx.b4xpages._mainpage(ba)._cliente._bitacora.IsInitialized()) {
             Common.LogImpl("471106604", "VAMOS A CLIENTE CON ENVENTA = FALSO", 0);
             zalravia.keymon.com.mx.b4xpages._mainpage(ba)._cliente._bitacora._iniciamosventa();

             Common.LogImpl("471106606", BA.ObjectToString(zalravia.keymon.com.mx.b4xpages._mainpage(ba)._cliente._bitacora._enventa), 0);
         }
          zalravia.keymon.com.mx.b4xpages._showpage(ba, "Cliente");

         }
        // Logs the stage after every tap, including taps whose stage matched no branch.
        Common.LogImpl("471106613", _entro, 0);
	    return "";
	}
public String _sc_noscan() throws Exception{
	Common.LogImpl("471434241","nothing returned from the scan !!!!!",0);
	 
	 return "";
}
public String _sc_result(String tag, String contents) throws Exception{
	_codigo = contents;

	// The scanned contents are matched against CAT_CL_NUM_SERIEFISICO and not against the client
	// code.
	_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecQuery2("select   COUNT(*) AS ENCONTRADO from kmt_info3 where CAT_CL_NUM_SERIEFISICO = ?  order by CAT_CL_NOMBRE ",new String[]{_codigo})));
	_c2.setPosition(0);
    // The count arrives as a string and is parsed as a number. Zero shows the not-found message
    // instead of opening the page.
    if ((Double.parseDouble(_c2.GetString("ENCONTRADO")) >0)) {
    	// When several clients share the serial, the one whose name sorts first is opened.
    	_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecQuery2("select   CAT_CL_CODIGO from kmt_info3 where CAT_CL_NUM_SERIEFISICO = ?  order by CAT_CL_NOMBRE ",new String[]{_codigo})));
   _s.setPosition(0);
   zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CUENTAA");
      zalravia.keymon.com.mx.b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CUENTAA VALUES (?)",Common.ArrayToList(new Object[]{_s.GetString("CAT_CL_CODIGO")}));
      _s.Close();
      zalravia.keymon.com.mx.b4xpages._showpage(ba, "Cliente");

   }
    else {
    Common.Msgbox(BA.ObjectToCharSequence("CODIGO "+_codigo+" NO ENCONTRADO"),BA.ObjectToCharSequence("AVISO"),ba );
    }
    // _c2 is closed on both branches, after the page switch or the message.
    _c2.Close();
	 
	 return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
		return _b4xpage_created((B4XViewWrapper) args[0]);
	}
	return BA.SubDelegator.SubNotFound;
}
}
