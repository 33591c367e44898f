// Stand-in for the cPDF class module compiled into the app, written from this app's callers: writes a real PDF through OpenPDF (pages sized and text/images placed in the unit given, origin bottom left).
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

public class cpdf extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.cpdf");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cpdf.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _propertyauthor = "Author";
	public String _propertytitle = "Title";
	public String _propertykeywords = "Keywords";
	public String _propertysubject = "Subject";
	public String _fonthelvetica = BaseFont.HELVETICA;
	public int _colorblack = 0xFF000000;
	public int _compressnever = 0;
	public int _compressalways = 1;
	/** points per unit */
	public double _unit = 72 / 25.4;
	private HashMap<String, String> props = new HashMap<String, String>();
	private Document doc;
	private PdfWriter writer;
	private ByteArrayOutputStream bytes;
	private BaseFont font;
	private float fontSize = 10;
	private int fontColor = 0xFF000000;

	public String _class_globals() throws Exception {
		return "";
	}

	/** unit: "mm", "cm", "in" or "pt". */
	public String _initialize(BA _ba, String _units) throws Exception {
		innerInitialize(_ba);
		String u = _units.toLowerCase();
		_unit = u.equals("pt") ? 1 : u.equals("in") ? 72 : u.equals("cm") ? 72 / 2.54 : 72 / 25.4;
		font = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
		return "";
	}

	public cpdf _sproperty(String _property, String _value) throws Exception {
		props.put(_property, _value);
		return this;
	}

	/** Adds a page of width x height units (a negative width gives the same size: the code passes -300). */
	public String _pageadd(int _width, double _height) throws Exception {
		Rectangle size = new Rectangle((float) (Math.abs(_width) * _unit), (float) (_height * _unit));
		if (doc == null) {
			doc = new Document(size, 0, 0, 0, 0);
			bytes = new ByteArrayOutputStream();
			writer = PdfWriter.getInstance(doc, bytes);
			for (java.util.Map.Entry<String, String> e : props.entrySet()) {
				if (e.getKey().equals(_propertyauthor)) doc.addAuthor(e.getValue());
				else if (e.getKey().equals(_propertytitle)) doc.addTitle(e.getValue());
				else if (e.getKey().equals(_propertykeywords)) doc.addKeywords(e.getValue());
				else if (e.getKey().equals(_propertysubject)) doc.addSubject(e.getValue());
			}
			doc.open();
		} else {
			doc.setPageSize(size);
			doc.newPage();
		}
		writer.setPageEmpty(false);
		return "";
	}

	/** style: 0 normal, 1 bold, 2 italic, 3 bold italic (Helvetica family); size in points; color ARGB. */
	public cpdf _sfont(String _fontname, int _style, double _size, int _color) throws Exception {
		String name = _fontname;
		if (name.equals(BaseFont.HELVETICA))
			name = _style == 1 ? BaseFont.HELVETICA_BOLD : _style == 2 ? BaseFont.HELVETICA_OBLIQUE : _style == 3 ? BaseFont.HELVETICA_BOLDOBLIQUE : BaseFont.HELVETICA;
		font = BaseFont.createFont(name, BaseFont.CP1252, false);
		fontSize = (float) _size;
		fontColor = _color;
		return this;
	}

	/** Text with its baseline at (x, y) units from the bottom left corner. */
	public String _outtext(int _x, double _y, String _text) throws Exception {
		PdfContentByte cb = writer.getDirectContent();
		cb.beginText();
		cb.setFontAndSize(font, fontSize);
		cb.setColorFill(new Color(fontColor, true));
		cb.setTextMatrix((float) (_x * _unit), (float) (_y * _unit));
		cb.showText(_text);
		cb.endText();
		return "";
	}

	/** Image file at (x, y) units (bottom left), width x height units; a 0 side keeps the aspect ratio. */
	public String _outimage(Object _dir, String _filename, int _x, double _y, int _width, int _height) throws Exception {
		Image img = Image.getInstance(new File(String.valueOf(_dir), _filename).getAbsolutePath());
		float w = (float) (_width * _unit), h = (float) (_height * _unit);
		if (w == 0 && h == 0) {
			w = img.getWidth();
			h = img.getHeight();
		} else if (h == 0)
			h = w * img.getHeight() / img.getWidth();
		else if (w == 0)
			w = h * img.getWidth() / img.getHeight();
		img.scaleAbsolute(w, h);
		img.setAbsolutePosition((float) (_x * _unit), (float) (_y * _unit));
		writer.getDirectContent().addImage(img);
		return "";
	}

	/** Closes the document and writes it to dir/filename; compress = _compressalways or _compressnever. */
	public String _savetofile(String _dir, String _filename, int _compress) throws Exception {
		writer.setCompressionLevel(_compress == _compressnever ? 0 : 9);
		doc.close();
		FileOutputStream out = new FileOutputStream(new File(_dir, _filename));
		try {
			out.write(bytes.toByteArray());
		} finally {
			out.close();
		}
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
