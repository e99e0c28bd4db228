/*
 * Page for browsing questions: each time it appears, it loads the selected license's questions
 * from the main page's database into a lazily filled list, with a banner ad at the bottom.
 * _initialize must run before the page is created, because it builds the fields through
 * class_globals and _b4xpage_created then loads the layout into them and binds the preoptimized
 * list to the results list. Appearing clears the list and runs an async query whose rows become
 * placeholder items. As items scroll into view, the visible-range handler builds each row's panel,
 * fills its labels and image and marks the correct answer. After each such pass, a lost connection
 * closes the page.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xpagepreguntas extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static sub table shared by every instance of this page; it is filled from the first
	 * instance's reflection pass and reused by the rest.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	// -------------------------------------------------------------------------
	// INITIALIZATION
	// -------------------------------------------------------------------------
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
		// The BA is built only once per instance, so calling innerInitialize again keeps the
		// existing event context.
		if (this.ba == null) {
			this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs,
					"com.talrovio.simuladorexamenant.b4xpagepreguntas");
			// Only the first instance ever loads the sub table, because the static field is
			// non-null afterwards.
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// Either branch ends up creating the field objects; the shell-mode branch looks the
		// globals method up by reflection, while the normal branch raises it as the class_globals
		// event.
		if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass()
					.getMethod("_class_globals",
							com.talrovio.simuladorexamenant.b4xpagepreguntas.class)
					.invoke(this, new Object[] { null });
		} else {
			this.ba.raiseEvent2(null, true, "class_globals",
					false);
		}
	}

	// -------------------------------------------------------------------------
	// FIELDS
	// -------------------------------------------------------------------------
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Set to the page panel in _b4xpage_created; the banner ad is added to it in initBannerAd.
	 */
	public anywheresoftware.b4a.objects.B4XViewWrapper rootPanel = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;
	public com.talrovio.simuladorexamenant.csdatosusuarios userData = null;
	public com.talrovio.simuladorexamenant.adshelper adsHelper = null;
	public anywheresoftware.b4a.admobwrapper.AdViewWrapper bannerAd = null;
	public anywheresoftware.b4a.admobwrapper.AdViewWrapper openAdView = null;
	public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
	/**
	 * Wraps _clvsearchresults with the event prefix "PCLV", so its hint requests reach
	 * _pclv_hintrequested. Items are added to it, not directly to the list.
	 */
	public com.talrovio.simuladorexamenant.preoptimizedclv preoptimizedList = null;
	public b4a.example3.customlistview _clvsearchresults = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
	/**
	 * These row labels and _imageview1 are rewritten for every row that becomes visible, so they
	 * only hold the views of the row built most recently.
	 */
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarpreguntatitle = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarres1 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarres2 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarres3 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarres4 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblcartema = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarviewtitulonumpregunta = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbltitulopp = null;
	public com.talrovio.simuladorexamenant.b4xfloattextfield _b4xflttxtsearch = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnppatras = null;
	/**
	 * This field and the ones below it are not assigned in _class_globals, so they stay null
	 * unless set elsewhere.
	 */
	public b4a.example.dateutils dateUtils = null;
	public com.talrovio.simuladorexamenant.main mainModule = null;
	public com.talrovio.simuladorexamenant.firebasemessaging firebaseMessaging = null;
	public com.talrovio.simuladorexamenant.starter starterModule = null;
	public com.talrovio.simuladorexamenant.ccconfiguracion configuration = null;
	public com.talrovio.simuladorexamenant.b4xpages pageManager = null;
	public com.talrovio.simuladorexamenant.b4xcollections collectionsHelper = null;
	public com.talrovio.simuladorexamenant.httputils2service httpService = null;
	public com.talrovio.simuladorexamenant.xuiviewsutils viewUtils = null;

	// -------------------------------------------------------------------------
	// PAGE CODE
	// -------------------------------------------------------------------------

	public String _b4xpage_appear() throws Exception {
		// Log page name and license info.
		Common.LogImpl("513697026", "Abriendo--> "
				+ b4xpages._mainpage(ba).selectedLicense.TipoLicNombre, 0);
		// Update the title label dynamically.
		_lbltitulopp.setText(BA.ObjectToCharSequence("Preg. Licencia Tipo "
				+ b4xpages._mainpage(ba).selectedLicense.TipoLicNombre));
		// Questions of the category plus those of the license, ordered by number.
		String query = "select * from(" +
				"Select * from t_pg where Fk_Pk_Cat_Id = ? " +
				"union all " +
				"Select * from t_pe where Fk_Pk_Lic_Id = ?) As t " +
				"order by pg_NumPreg;";
		// Execute the query asynchronously.
		runSelectQuery(query,
				b4xpages._mainpage(ba).selectedLicense.fkCat,
				b4xpages._mainpage(ba).selectedLicense.pkLic);
		// The query is run again on every appearance, and the list is cleared before the new rows
		// are added, so coming back to the page does not duplicate items.
		return "";
	}

	/**
	 * Pauses the ads helper when the page goes to the background; nothing on this page resumes it.
	 */
	public String _b4xpage_background() throws Exception {
		adsHelper._requestpause();
		return "";
	}

	/**
	 * Packs one result row into the record that is stored as each list item's value. That value is
	 * read back later to fill the row panel and to give the scroll hint.
	 */
	public com.talrovio.simuladorexamenant.b4xmainpage._rowsearchresultdata createSearchRow(int numPreg,
			String tema, String titulo, String imagePath, String resCorrect, String res1, String res2, String res3,
			String res4) throws Exception {
		com.talrovio.simuladorexamenant.b4xmainpage._rowsearchresultdata row = new com.talrovio.simuladorexamenant.b4xmainpage._rowsearchresultdata();
		// The record is initialized before its fields are set.
		row.Initialize();
		row.NumPreg = numPreg;
		row.Tema = tema;
		row.Titulo = titulo;
		row.img = imagePath;
		row.ResCorrect = resCorrect;
		row.Res1 = res1;
		row.Res2 = res2;
		row.Res3 = res3;
		row.Res4 = res4;
		return row;
	}

	/**
	 * Runs after _initialize, since it writes into field objects created there; the layout must be
	 * loaded before initBannerAd so that rootPanel is the real page panel.
	 */
	public String _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper panel) throws Exception {
		// Assign the panel.
		rootPanel = panel;
		// Load the designer layout.
		panel.LoadLayout("PreguntasPage", ba);
		// Initialize ads.
		initBannerAd();
		// Set the page title.
		b4xpages._settitle(ba, this, "B4XPages - Preguntas");
		// Configure initial state of the search field.
		_b4xflttxtsearch._hinttext = "Search";
		// _update is called after the hint text changes so that the field shows the new hint.
		_b4xflttxtsearch._update();
		// Initialize the preoptimized list.
		preoptimizedList._initialize(ba, this, "PCLV", _clvsearchresults);
		_clvsearchresults._sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		return "";
	}

	/**
	 * Each scroll event starts a new resumable sub, so overlapping events each run their own fill
	 * pass and their own connection check.
	 */
	public void _clvsearchresults_visiblerangechanged(int firstIndex, int lastIndex) throws Exception {
		new ResumableSub_CLVSearchResults_VisibleRangeChanged(this, firstIndex, lastIndex).resume(ba, null);
	}

	/**
	 * State machine for one visible-range pass. States 1, 14 and 15 loop over the indices returned
	 * by the preoptimized list; 3 to 9 build one row; 10, 12 and 16 run the connection check.
	 * Example: indices [3, 4] give 1 → 14 (i=3) → 3 → 4 → 6 or 8 → 9 → 15 → 14 (i=4) … → 14 with
	 * index 2 = groupLen → 10.
	 */
	public static class ResumableSub_CLVSearchResults_VisibleRangeChanged extends BA.ResumableSub {
		public ResumableSub_CLVSearchResults_VisibleRangeChanged(com.talrovio.simuladorexamenant.b4xpagepreguntas parent,
				int firstIndex, int lastIndex) {
			this.parent = parent;
			this._firstindex = firstIndex;
			this._lastindex = lastIndex;
		}

		com.talrovio.simuladorexamenant.b4xpagepreguntas parent;
		int _firstindex;
		int _lastindex;

		anywheresoftware.b4a.BA.IterableList group;
		int index;
		int groupLen;
		int _i = 0;
		b4a.example3.customlistview._clvitem _row = null;
		anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
		com.talrovio.simuladorexamenant.b4xmainpage._rowsearchresultdata _resultvalues = null;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {
			while (true)
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						break;
					case 1:
						state = 10;
						// indexes of the items that became visible
						group = parent.preoptimizedList._visiblerangechanged(_firstindex, _lastindex);
						index = 0;
						groupLen = group.getSize();
						state = 14;
						break;
					case 14:
						// for each visible item
						state = 10;
						// When index reaches groupLen the state stays 10, which ends the loop.
						if (index < groupLen) {
							state = 3;
							_i = (int) BA.ObjectToNumber(group.Get(index));
						}
						break;
					case 15:
						state = 14;
						index++;
						break;
					case 3:
						state = 4;
						_row = parent._clvsearchresults._getrawlistitem(_i);
						_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
						// A fresh panel fills the whole item panel and then receives the row
						// layout, so the label fields set below belong to this row.
						_pnl = parent.xui.CreatePanel(ba, "");
						_row.Panel.AddView((android.view.View) (_pnl.getObject()), 0, 0, _row.Panel.getWidth(),
								_row.Panel.getHeight());
						_pnl.LoadLayout("SearchRow", ba);
						// The value stored by createSearchRow in runSelectQuery; any other value
						// type throws a ClassCastException here.
						_resultvalues = (com.talrovio.simuladorexamenant.b4xmainpage._rowsearchresultdata) (_row.Value);
						parent._lblcarviewtitulonumpregunta
								.setText(BA.ObjectToCharSequence(("Pregunta "
										+ BA.NumberToString(_resultvalues.NumPreg))));
						parent._lblcartema.setText(BA.ObjectToCharSequence(_resultvalues.Tema));
						parent._lblcarpreguntatitle.setText(BA.ObjectToCharSequence(_resultvalues.Titulo));
						parent._lblcarres1.setText(BA.ObjectToCharSequence(("a) " + _resultvalues.Res1)));
						parent._lblcarres2.setText(BA.ObjectToCharSequence(("b) " + _resultvalues.Res2)));
						parent._lblcarres3.setText(BA.ObjectToCharSequence(("c) " + _resultvalues.Res3)));
						parent._lblcarres4.setText(BA.ObjectToCharSequence(("d) " + _resultvalues.Res4)));
						break;
					case 4:
						state = 9;
						// comprueba si existe la imagen, si no coloca la imagen de no-imagen.png
						if (anywheresoftware.b4a.keywords.Common.File.Exists(
								anywheresoftware.b4a.keywords.Common.File.getDirAssets(), _resultvalues.img)) {
							state = 6;
						}
						else {
							state = 8;
						}
						break;
					case 6:
						state = 9;
						// The bitmap is loaded sampled to the ImageView's current size, which
						// saves memory for large pictures.
						parent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common
								.LoadBitmapSample(
										anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
										_resultvalues.img, parent._imageview1.getWidth(), parent._imageview1.getHeight())
								.getObject());
						break;
					case 8:
						state = 9;
						parent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common
								.LoadBitmapSample(
										anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
										"noimagen.png", parent._imageview1.getWidth(), parent._imageview1.getHeight())
								.getObject());
						break;
					case 9:
						state = 15;
						// Runs for both image branches, and state 15 then advances the loop index.
						parent.highlightCorrectAnswer(_resultvalues.ResCorrect);
						break;
					case 10:
						// after the loop: check the connection
						state = 13;
						// After the loop, a connection check result of 0 shows a non-cancelable
						// dialog, waits 1000 ms, then closes this page.
						if (parent.configuration._getnetworkstate(ba) == 0) {
							state = 12;
						}
						break;
					case 12:
						state = 13;
						anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,
								BA.ObjectToCharSequence("Se perdió conexión"), anywheresoftware.b4a.keywords.Common.False);
						// Sleep yields to the message loop; saving state 16 before returning makes
						// the framework resume this object there.
						anywheresoftware.b4a.keywords.Common.Sleep(ba, this, 1000);
						this.state = 16;
						return;
					case 13:
						this.state = -1;
						break;
					case 16:
						state = 13;
						anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
						b4xpages._closepage(ba, b4xpages._mainpage(ba).questionsPage);
						break;
					default:
						break;
				}
		}
	}

	/**
	 * The two ints are bound in order to the query's two placeholders: the first goes to the
	 * category filter and the second to the license filter.
	 */
	public void runSelectQuery(final String query, final int fkCat, final int fkLic) throws Exception {
		new ResumableSub_SelectSQLQuery(this, query, fkCat, fkLic).resume(ba, null);
	}

	/**
	 * State machine for one query: 0 clears the list and starts the query; 11 takes the result; 4
	 * and 6 add one item per row; 7 commits and closes. On failure it goes 1 → 9 → 10, and the
	 * list stays empty.
	 */
	public static class ResumableSub_SelectSQLQuery extends BA.ResumableSub {
		public ResumableSub_SelectSQLQuery(com.talrovio.simuladorexamenant.b4xpagepreguntas parent, String query,
				int fkCat, int fkLic) {
			this.parent = parent;
			this._query = query;
			this._fkcat = fkCat;
			this._fklic = fkLic;
		}

		com.talrovio.simuladorexamenant.b4xpagepreguntas parent;
		String _query;
		int _fkcat;
		int _fklic;

		Object _senderfilter = null;
		boolean _success = false;
		anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {
			while (true)
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						parent._clvsearchresults._clear();
						// The database belongs to the main page; the query runs asynchronously,
						// and the returned sender object identifies it.
						_senderfilter = b4xpages._mainpage(ba).database.ExecQueryAsync(ba, "SQL", _query,
								anywheresoftware.b4a.keywords.Common.ArrayToList(
										new Object[] { Integer.valueOf(_fkcat), Integer.valueOf(_fklic) }));
						// wait for sql_QueryComplete
						anywheresoftware.b4a.keywords.Common.WaitFor("sql_querycomplete", ba, this, _senderfilter);
						this.state = 11;
						return;
					case 1:
						state = 10;
						if (_success) {
							state = 3;
						}
						else {
							state = 9;
						}
						break;
					case 3:
						state = 4;
						break;
					case 4:
						// do while
						state = 7;
						if (_rs.NextRow()) {
							state = 6;
						}
						break;
					case 6:
						state = 4;
						// Each item starts as a 700 dip placeholder holding only its data record;
						// its panel is built later by the visible-range handler.
						parent.preoptimizedList._additem(
								anywheresoftware.b4a.keywords.Common.DipToCurrent(700), -1,
								(Object) (parent.createSearchRow(_rs.GetInt("pg_NumPreg"),
										_rs.GetString("pg_Tema"), _rs.GetString("pg_Titulo"),
										_rs.GetString("pg_Imagen"), _rs.GetString("pg_ResCorect"),
										_rs.GetString("pg_Res1"), _rs.GetString("pg_Res2"),
										_rs.GetString("pg_Res3"), _rs.GetString("pg_Res4"))));
						break;
					case 7:
						state = 10;
						// Commit is called once, after all rows are added, and the result set is
						// closed only on the success path.
						parent.preoptimizedList._commit();
						_rs.Close();
						break;
					case 9:
						state = 10;
						break;
					case 10:
						this.state = -1;
						break;
					case 11:
						this.state = 1;
						// The completion event delivers success first and then the result set.
						_success = (Boolean) result[0];
						this._rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) result[1];
						break;
					default:
						break;
				}
		}
	}

	/**
	 * All four labels are reset to white first, because the same label fields are reused for every
	 * row. Only an exact "res1", "res2" or "res3" selects labels 1 to 3; any other value,
	 * including "res4" or a different case, turns label 4 green. A null argument throws here.
	 */
	public String highlightCorrectAnswer(String correctAnswer) throws Exception {
		// First, reset all labels to the default (normal) color.
		_lblcarres1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		_lblcarres2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		_lblcarres3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		_lblcarres4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		// Check for an exact match on each possible answer and update the color accordingly.
		if (correctAnswer.equals("res1")) {
			_lblcarres1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
		} else {
			if (correctAnswer.equals("res2")) {
				_lblcarres2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
			} else {
				if (correctAnswer.equals("res3")) {
					_lblcarres3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
				} else {
					_lblcarres4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
				}
			}
		}
		return "";
	}

	/**
	 * The value is cast to the row record type, so a different value type throws
	 * ClassCastException; the result is otherwise not used.
	 */
	public String _clvsearchresults_itemclick(int index, Object value) throws Exception {
		// Cast the value to our _rowsearchresultdata type.
		com.talrovio.simuladorexamenant.b4xmainpage._rowsearchresultdata results = (com.talrovio.simuladorexamenant.b4xmainpage._rowsearchresultdata) (value);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Sets the sender so that later calls (via GetEventSender) can obtain it.
		anywheresoftware.b4a.BA.senderHolder.set(sender);
		// Only B4XPAGE_CREATED is dispatched directly here; every other name returns SubNotFound.
		if (anywheresoftware.b4a.BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return this._b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
		}
		return anywheresoftware.b4a.BA.SubDelegator.SubNotFound;
	}

	public String _b4xpage_foreground() throws Exception {
		return "";
	}

	public String _bannerad_adclosed() throws Exception {
		return "";
	}

	public String _bannerad_adopened() throws Exception {
		return "";
	}

	/**
	 * The failure code is computed again for each check. Codes 0 and 2 make the main page check
	 * the connection, codes 1 and 3 set the connection flag to 1, and any other code does nothing.
	 */
	public String _bannerad_failedtoreceivead(String ErrorCode) throws Exception {
		if (configuration._getfailurecode(ba, ErrorCode) == 0) {
			b4xpages._mainpage(ba)._checkconnection();
		}
		if (configuration._getfailurecode(ba, ErrorCode) == 1) {
			ccconfiguracion._setconnectionflag(ba, (byte) (1));
		}
		if (configuration._getfailurecode(ba, ErrorCode) == 2) {
			b4xpages._mainpage(ba)._checkconnection();
		}
		if (configuration._getfailurecode(ba, ErrorCode) == 3) {
			ccconfiguracion._setconnectionflag(ba, (byte) (1));
		}
		return "";
	}

	public String _bannerad_receivead() throws Exception {
		// A received banner sets the connection flag to 1, the same value used for failure codes 1
		// and 3.
		ccconfiguracion._setconnectionflag(ba, (byte) (1));
		return "";
	}

	/**
	 * Closes this page, which shows the page below it again.
	 */
	public String _btnppatras_click() throws Exception {
		b4xpages._closepage(ba, b4xpages._mainpage(ba).questionsPage);
		return "";
	}

	/**
	 * Creates an empty wrapper object for each layout field; LoadLayout in _b4xpage_created then
	 * connects them to real views.
	 */
	public String _class_globals() throws Exception {
		rootPanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
		xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
		userData = new com.talrovio.simuladorexamenant.csdatosusuarios();
		adsHelper = new com.talrovio.simuladorexamenant.adshelper();
		bannerAd = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
		openAdView = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
		interstitialAd = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
		preoptimizedList = new com.talrovio.simuladorexamenant.preoptimizedclv();
		_clvsearchresults = new b4a.example3.customlistview();
		_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
		_lblcarpreguntatitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_lblcarres1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_lblcarres2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_lblcarres3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_lblcarres4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_lblcartema = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_lblcarviewtitulonumpregunta = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_lbltitulopp = new anywheresoftware.b4a.objects.LabelWrapper();
		_b4xflttxtsearch = new com.talrovio.simuladorexamenant.b4xfloattextfield();
		_btnppatras = new anywheresoftware.b4a.objects.ButtonWrapper();
		return "";
	}

	public String _openad_failedtoreceivead(String ErrorCode) throws Exception {
		Common.LogImpl("514745601", "OpenAd_FailedToReceiveAd ErrorCode=" + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", ErrorCode), anywheresoftware.b4a.keywords.Common.Colors.Green);
		return "";
	}

	public String _openad_receivead() throws Exception {
		anywheresoftware.b4a.keywords.Common.LogImpl("514680065", "OpenAd_ReceiveAd", anywheresoftware.b4a.keywords.Common.Colors.Green);
		return "";
	}

	/**
	 * Returns the question number stored in the item's record as the scroll hint for that index.
	 */
	public Object _pclv_hintrequested(int Index) throws Exception {
		return ((com.talrovio.simuladorexamenant.b4xmainpage._rowsearchresultdata) _clvsearchresults._getvalue(Index)).NumPreg;
	}

	/**
	 * The completion event is consumed by WaitFor in ResumableSub_SelectSQLQuery, which reads
	 * success and the result set from the event arguments.
	 */
	public void _sql_querycomplete(boolean success, anywheresoftware.b4a.sql.SQL.ResultSetWrapper rs)
			throws Exception {
	}

	public Object _initialize(anywheresoftware.b4a.BA ba) throws Exception {
		// innerInitialize runs first because it creates adsHelper and userData through
		// class_globals; initializing them before that would dereference null.
		innerInitialize(ba);
		adsHelper._initialize(this.ba);
		userData._initialize(this.ba);
		return this;
	}

	public String initBannerAd() throws Exception {
		// The ad config map must provide "native", "width" and "height"; width and height set the
		// banner's size and position.
		anywheresoftware.b4a.objects.collections.Map bannerInfo = adsHelper._getadconfig();
		bannerInfo.Get("native");
		// Both branches make the same call, so userData's initialization state does not change the
		// banner setup.
		if (userData._initialized) {
			bannerAd.Initialize2(ba, "BannerAd", "ca-app-pub-3940256099942544/6300978111", bannerInfo.Get("native"));
		} else {
			bannerAd.Initialize2(ba, "BannerAd", "ca-app-pub-3940256099942544/6300978111", bannerInfo.Get("native"));
		}
		// The banner is placed at the bottom of the root panel.
		rootPanel.AddView((android.view.View) bannerAd.getObject(), 0, (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent(
				(float) (100), ba) - anywheresoftware.b4a.BA.ObjectToNumber(bannerInfo.Get("height")))),
				(int) anywheresoftware.b4a.BA.ObjectToNumber(bannerInfo.Get("width")),
				(int) anywheresoftware.b4a.BA.ObjectToNumber(bannerInfo.Get("height")));
		// The ad request is made only after the view is in the layout; the BannerAd_* subs handle
		// the result.
		bannerAd.LoadAd();
		return "";
	}
}
