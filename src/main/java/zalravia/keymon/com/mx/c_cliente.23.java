package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

// Holds the resumable routine that connects to the printer, prints the customer's header,
// the preorder lines, the bonus lines and the totals, then disconnects.
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public SQL _skmt = null;
	public String _sdate = "";
	public String _stime = "";
	public String _usuario = "";
	public int _tamano = 0;
	public int _espacio = 0;
	public String _blanco = "";
	public escposprinter _printer1 = null;
	public SQL.CursorWrapper _c = null;
	public SQL.CursorWrapper _s = null;
	public LabelWrapper _la_cuenta = null;
	public LabelWrapper _la_nombre = null;
	public LabelWrapper _la_calle = null;
	public LabelWrapper _la_col = null;
	public LabelWrapper _l_entre1 = null;
	public LabelWrapper _l_entre2 = null;
	public boolean _impresoraconectada = false;
	
	public static class ResumableSub_Impresion extends BA.ResumableSub {
		

		public ResumableSub_Impresion(c_cliente parent) {	
		this.parent = parent;
			
		}
		c_cliente parent;
		
		String _elinefeed = "";
		int itemStep;
		int itemLimit;
		int padStep;
		int padLimit;
		int bonusPadStep;
		int bonusPadLimit;
		int bonusItemStep;
		int bonusItemLimit;
		int _cont = 0;
		int _i = 0;
		int _e = 0;
		
        @Override
		public void resume(BA ba, Object[] result) throws Exception{
        	
        	
		    while (true) {
		    switch (state) {
                case -1:
                    return;

            case 0:
                this.state = 1;
             
                
    				parent._c =
    						(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
    								parent._skmt.ExecQuery("select USUARIO from usuarioa"));

    	       		// Expects at least one row in usuarioa. Only the first row's USUARIO is
    	       		// printed as the seller.
    	       		parent._c.setPosition(0);
    	       		parent._usuario = (String) (parent._c.GetString("USUARIO"));
					 // DateTime.setDateFormat is process-wide, so every later DateTime.Date call
					 // in the app also uses dd/MM/yyyy.
					 DateTime.setDateFormat("dd/MM/yyyy");
					 parent._sdate = DateTime.Date(DateTime.getNow());
					 parent._stime = DateTime.Time(DateTime.getNow());
					 parent._c.Close();
					 // Lines are ended with CR LF (13, 10).
					 _elinefeed = BA.ObjectToString(parent. __c.Chr((int) (13))) + BA.ObjectToString(parent. __c.Chr((int) (10)));

				    parent.__c.ProgressDialogShow(ba,(CharSequence) ("Imprimiendo, un momento ..."));
				    // The printer is disconnected before the connection check in state 1, and that
				    // check decides which wait path runs.
				    parent._printer1._disconnect();
                if (true) break;

            case 1:
                this.state = 38;
                // Two wait paths follow. If not connected, the routine waits for
                // _impresoraconectada alone. If connected, it reconnects and waits for both the
                // flag and _isconnected().
                if (parent. __c.Not(parent._printer1._isconnected())) { 
                    this.state = 3;
                }
                else {
                    this.state = 21;
                }
                if (true) break;

            case 3:
                this.state = 4;
                parent._printer1._connect();
                _cont = (int)(0);
                if (true) break;

            case 4:
                // wait until the printer reports it is connected
                this.state = 19;
                if (parent. __c.Not(parent._impresoraconectada)) { 
                    this.state = 6;
                } 
                if (true) break;

            case 6:
                this.state = 7;
              parent.  __c.Sleep(ba, this, (int)(1000));
                // Sleep resumes this object later. Returning here and continuing at state 63 is
                // what lets the wait count seconds without blocking.
                this.state = 63;
                return;
            case 63:
                this.state = 7;
                _cont = (int)(_cont+1);
                if (true) break;

            case 7:
                this.state = 12;
                // A second connect attempt is made once, on the seventh second of waiting.
                if (_cont== 7) { 
                    this.state = 9;
                } 
                if (true) break;

            case 9:
                this.state = 12;
                parent._printer1._connect();
                if (true) break;

            case 12:
                this.state = 13;
                ;
                if (true) break;

            case 13:
                this.state = 18;
                // After more than 15 one-second sleeps the flag is forced true, so this wait lasts
                // at most about 16 seconds and printing then goes ahead whether or not a
                // connection was made.
                if (_cont> 15) { 
                    this.state = 15;
                } 
                if (true) break;

            case 15:
                this.state = 18;
                parent._impresoraconectada = parent. __c.True;
                if (true) break;

            case 18:
                this.state = 4;
                ;
                if (true) break;

            case 19:
                this.state = 38;
                ;
                this.state = 64;
                parent. __c.Sleep(ba, this, (int)(500));
                return;
            case 64:
                this.state = 38;
                // Clears the flag after a half-second pause so the next print run waits for a
                // fresh connection report.
                parent._impresoraconectada = parent. __c.False;
                if (true) break;

            case 21:
                this.state = 22;
                parent._printer1._connect();
                _cont = (int)(0);
                if (true) break;

            case 22:
                this.state = 37;
                // This wait ends only when both the flag and _isconnected() are true. Forcing the
                // flag after five sleeps ends it only once the printer also reports connected.
                if (parent. __c.Not(parent._impresoraconectada) || parent. __c.Not(parent._printer1._isconnected())) { 
                    this.state = 24;
                } 
                if (true) break;

            case 24:
                this.state = 25;
                parent. __c.Sleep(ba, this, (int)(1000));
                this.state = 65;
                return;
            case 65:
                this.state = 25;
                _cont = (int)(_cont+1);
                if (true) break;

            case 25:
                this.state = 30;
                // In the already-connected path, connect is retried once, after two seconds.
                if (_cont== 2) { 
                    this.state = 27;
                 
                } 
                if (true) break;

            case 27:
                this.state = 30;
                parent._printer1._connect();
                if (true) break;

            case 30:
                this.state = 31;
               ;
                if (true) break;

            case 31:
                this.state = 36;
                if (_cont> 4) { 
                    this.state = 33;
                } 
                if (true) break;

            case 33:
                this.state = 36;
                parent._impresoraconectada = parent. __c.True;
                if (true) break;

            case 36:
                this.state = 22;
               ;
                if (true) break;

            case 37:
                this.state = 38;
                ;
                this.state = 66;
                parent. __c.Sleep(ba, this, (int)(500));
                return;
            case 66:
                this.state = 38;
                parent._impresoraconectada = parent. __c.False;
                if (true) break;

            case 38:
                this.state = 39;
                parent._tamano = (int)(0);
                parent._espacio = (int)(21);
                parent._blanco = " ";
                parent._printer1._writestring("RFC: DRT-110316-9J1" + _elinefeed);
                parent._printer1._writestring(parent._sdate+ _elinefeed);
                parent._printer1._writestring(parent._stime+ _elinefeed);
                parent._printer1._writestring("Vendedor:" + parent._usuario + _elinefeed);   
            
                parent._printer1._writestring("Tienda: " + (String)(parent._la_nombre.getText()) + _elinefeed);
                parent._printer1._writestring("ID.Cliente: " + (String)(parent._la_cuenta.getText()) + _elinefeed);
                parent._printer1._writestring("Calle: " + (String)(parent._la_calle.getText()) + _elinefeed);
                parent._printer1._writestring("Colonia: " + (String)(parent._la_col.getText()) + _elinefeed);
                parent._printer1._writestring("Entre calle1: " + (String)(parent._l_entre1.getText()) + _elinefeed);
                parent._printer1._writestring("Entre Calle2: " + (String)(parent._l_entre2.getText()) + _elinefeed);
                parent._printer1._writestring("-----------PREVENTA-----------"+ _elinefeed);
    			// Regular preorder lines are rows with unit cost above 0.01, grouped per product,
    			// for the accounts in cuentaa, and excluding the "DUR" PE_CEDIS.
    			parent._s =
    					(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
    							parent._skmt.ExecQuery2("select PE_PRONOMBRE, SUM(PE_CANT) AS PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,SUM(PE_CANT) * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_CEDIS <> ?  AND PE_CLIENTE IN (Select CUENTA from cuentaa) AND PE_COSTOU > 0.01  GROUP by  PE_PROID",
    									new String[] { "DUR" }));
 	
                if (true) break;

            case 39:
                this.state = 50;
                // With no preorder rows, only the section header is printed before moving to the
                // bonus query.
                if (parent._s.getRowCount()> 0) { 
                    this.state = 41;
                } 
                if (true) break;

            case 41:
                this.state = 42;
               
                if (true) break;
                
            case 42:
				this.state = 49; 
		        this.itemStep = 1; 
		        this.itemLimit =parent._s.getRowCount() - 1; 
		        _i = (int)(0);
		          
		        this.state = 67;    
                if (true) break;

            case 44:
                this.state = 45;
                parent._s.setPosition(_i);
                parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE")+ _elinefeed);
                parent._tamano = (int) (parent._s.GetLong("L_CANT")+ parent._tamano);
                parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+ parent._tamano);
                parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+ parent._tamano);
                // Left-pads the amounts to a 21-column budget minus the combined lengths of
                // L_CANT, L_COSTOU and L_COSTO_TOT. For lengths 1, 5 and 6 the budget is 21 - 12 =
                // 9, so nine blanks are prepended to the starting " ", giving ten in all. If the
                // lengths reach 21 or more the loop adds nothing and only the single starting
                // blank remains.
                parent._espacio = (int)(parent._espacio- parent._tamano);

                
                if (true) break;

            case 45:
                // pad the amounts line with blanks up to the ticket width
				this.state = 48;
		        this.padStep = 1; 
		        this.padLimit =parent._espacio - 1; 
		        _e = (int)(0);
		        this.state = 69;
                if (true) break;
                
            case 47:
                this.state = 70;
                parent._blanco = " " + parent._blanco;
                if (true) break;

            case 48:
                this.state = 68;
                parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT") + " X $" + parent._s.GetString("PE_COSTOU") + "   $" +parent._s.GetString("PE_COSTO_TOT") +_elinefeed);
                // Resetting _tamano, _espacio and _blanco after each row is required, or the next
                // row's width would subtract from an already reduced budget and keep the previous
                // padding.
                parent._tamano = (int)(0);
                parent._espacio = (int)(21);
                parent._blanco = " ";

                
                if (true) break;
            case 49:
            	this.state = 50;
				;
					if (true) break;

            case 50:
                this.state = 51;
                parent._s.Close();
                parent._printer1._writestring(" " + _elinefeed);
    			// Bonus lines are the same query restricted to a unit cost of exactly 0.01. The
    			// same cursor field is reused, so the previous cursor is closed first.
    			parent._s =
    					(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
    							parent._skmt.ExecQuery2("select PE_PRONOMBRE, SUM(PE_CANT) AS PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,SUM(PE_CANT) * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_CEDIS <> ?  AND PE_CLIENTE IN (Select CUENTA from cuentaa) AND PE_COSTOU = 0.01  GROUP by  PE_PROID",
    									new String[] { "DUR" }));
                if (true) break;

            case 51:
                this.state = 62;
                if (parent._s.getRowCount()> 0) { 
                    this.state = 53;
                } 
                if (true) break;

            case 53:
                this.state = 54;
                // The bonus header is printed only when at least one bonus row exists.
                parent._printer1._writestring("--------BONIFICACIONES--------"+ _elinefeed);
                if (true) break;

            case 54:
                this.state = 61;
                this.bonusItemStep = 1; 
                this.bonusItemLimit=parent._s.getRowCount() - 1; 
                // _i is shared with the preorder loop and must be reset here.
                _i = (int)(0);
                this.state = 71;
                if (true) break;

            case 56:
                this.state = 57;
                parent._s.setPosition(_i);
                parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE")+ _elinefeed);
                parent._tamano = (int) (parent._s.GetLong("L_CANT")+ parent._tamano);
                parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+ parent._tamano);
                parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+ parent._tamano);
                parent._espacio = (int)(parent._espacio- parent._tamano);

                 
                if (true) break;

            case 57:
                this.state = 60;
                this.bonusPadStep = 1; 
                this.bonusPadLimit =parent._espacio - 1; 
                _e = (int)(0);
                this.state = 73;
                if (true) break;

            case 59:
                this.state = 74;
                parent._blanco = " " + parent._blanco;
                if (true) break;

            case 60:
                this.state = 72;
                parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT") + " X $" + parent._s.GetString("PE_COSTOU") + "   $" +parent._s.GetString("PE_COSTO_TOT") +_elinefeed);
                parent._tamano = (int)(0);
                parent._espacio = (int)(21);
                parent._blanco = " ";

                 
                if (true) break;

            case 61:
                this.state = 62;
                parent._printer1._writestring(" " + _elinefeed); 
                if (true) break;

            case 62:
            	this.state = -1;
               parent._s.Close();
            	// The total sums PE_COSTO_TOT over every PEDIDO row of the accounts, with no
            	// unit-cost or PE_CEDIS filter. It can therefore differ from the sum of the lines
            	// printed above.
            	parent._s =
            			(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
            					parent._skmt.ExecQuery("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));

        		parent._s.setPosition(0);
        		parent._printer1._writestring("Total Preventa:   $" + parent._s.GetString("TOTAL") + _elinefeed);
        		parent._s.Close();
        		// The article count leaves out products listed in PROMOS_COMP.
        		parent._c =
    					(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
    							parent._skmt.ExecQuery("select sum(PE_CANT) as PC_NOART from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )"));
    		
    				parent._c.setPosition(0);		
    				parent._printer1._writestring("Total Articulos:   " + parent._c.GetString("PC_NOART") + _elinefeed);
                	parent._c.Close();            	
            		parent._printer1._writestring(" " + _elinefeed);
            		parent._printer1._writestring("------------------------------" + _elinefeed);
            		parent._printer1._writestring("ENTREGA EN :" + _elinefeed);
            		parent._printer1._writestring((String)(parent._la_calle.getText()) + _elinefeed);
            		parent._printer1._writestring("----ESTE TICKET NO ES UN -----" + _elinefeed);
            		parent._printer1._writestring("--COMPROBANTE FISCAL, SOLO ES-" + _elinefeed);
            		parent._printer1._writestring("--------INFORMATIVO-----------" + _elinefeed);
            		parent._printer1._writestring("------------------------------" + _elinefeed);
            		parent._printer1._writestring(" " + _elinefeed);
            		
            		// The state is overwritten before returning, so after a one-second pause the
            		// routine resumes at state 75 to disconnect and hide the progress dialog.
            		parent. __c.Sleep(ba, this, (int)(1000));
					    this.state =75;
						return;

            case 67:
                // loop over the preorder rows
                this.state = 49;
                // itemStep is always 1, so this visits rows 0 through getRowCount() - 1.
                if (this.itemStep > 0 && _i <= this.itemLimit || this.itemStep < 0 && _i >= this.itemLimit) {
                    this.state = 44;
                }
                if (true) break;

            case 68:
                this.state = 67;
                _i = ((int)(0 + _i + this.itemStep));
                if (true) break;

            case 69:
                this.state = 48;
                // Runs _espacio times. With _espacio at zero or below it does not run.
                if (this.padStep > 0 && _e <= this.padLimit || this.padStep < 0 && _e >= this.padLimit) {
                    this.state = 47;
                }
                if (true) break;

            case 70:
                this.state = 69;
                _e = ((int)(0 + _e + this.padStep));
                if (true) break;

            case 71:
                // loop over the bonus rows
                this.state = 61;
                if (this.bonusItemStep > 0 && _i <= this.bonusItemLimit || this.bonusItemStep < 0 && _i >= this.bonusItemLimit) {
                    this.state = 56;
                }
                if (true) break;

            case 72:
                this.state = 71;
                _i = ((int)(0 + _i + this.bonusItemStep));
                if (true) break;

            case 73:
                this.state = 60;
                // Same padding rule as the preorder lines, with its own step and limit fields.
                if (this.bonusPadStep > 0 && _e <= this.bonusPadLimit || this.bonusPadStep < 0 && _e >= this.bonusPadLimit) {
                    this.state = 59;
                }
                if (true) break;

            case 74:
                this.state = 73;
                _e = ((int)(0 + _e + this.bonusPadStep));
                if (true) break;

			case 75:
					this.state =-1;
					 parent._printer1._disconnect();
				     parent. __c.ProgressDialogHide();
				    
            if (true) break;            
    }
		    }
}
	}

	
}
