/*
 * Client script of the input controls (namespace ig.input): the client events
 * of the controls, the popup calendar of the date chooser and smart refresh.
 * A client event handler is script text run with "sender" (the control's
 * element), "args" and "event"; answering false (or setting args.cancel)
 * cancels the event.
 */
var ig = window.ig || {};
ig.input = ig.input || {};
(function (input) {
	var controls = {}, opened = null, SR = "smartRefreshIds";

	function attr(el, name) { return el && el.getAttribute ? el.getAttribute(name) : null; }
	function targetOf(e) { return e ? e.target || e.srcElement : null; }
	function pad(n, len) { n = String(n); while (n.length < len) { n = "0" + n; } return n; }
	function list(s) { return s ? s.split(",") : []; }

	// A handler is an expression (its value is the answer) or statements.
	function compile(code) {
		try { return new Function("sender", "args", "event", "return (" + code + "\n);"); }
		catch (ex) { return new Function("sender", "args", "event", code); }
	}
	function control(id) { return controls[id] || (controls[id] = { id: id, handlers: {} }); }

	// Runs the handler of an event; answers false when the handler cancels.
	function raise(id, name, event, args) {
		var h = control(id).handlers[name], el = document.getElementById(id), r;
		if (!h) { return true; }
		args = args || {};
		args.id = id; args.name = name;
		r = h.call(el, el, args, event);
		if (typeof r === "function") { r = r.call(el, el, args, event); }
		return r !== false && args.cancel !== true;
	}

	/** Sets up a control: events holds pairs of event name and handler. */
	input.initWebInput = function (id, events) {
		var c = control(id), i;
		for (i = 0; events && i + 1 < events.length; i += 2) {
			if (events[i + 1]) { c.handlers[events[i]] = compile(events[i + 1]); }
		}
		raise(id, "initialize", null);
	};
	input.initDateChooser = input.initWebInput;

	input.raiseClientEvent = function (id, name, event) {
		return raise(id, name, event || window.event);
	};
	input.raiseCalendarClientEvent = input.raiseClientEvent;

	/** A click on an item of a list raises the changing event (which may cancel it), then the changed event. */
	input.raiseListClientEvent = function (id, name, event) {
		var t, args, box = name === "onCheckBoxClick";
		event = event || window.event;
		if (!box && name !== "onRadioButtonClick") { return raise(id, name, event); }
		t = targetOf(event);
		args = { item: t, value: t ? t.value : null, checked: t ? t.checked : null };
		if (!raise(id, box ? "selectionChanging" : "selectedItemChanging", event, args)) { return false; }
		raise(id, box ? "selectionChanged" : "selectedItemChanged", event,
			{ item: t, value: args.value, checked: args.checked });
		return true;
	};

	// ---- smart refresh: post the form in the background, replace the elements named by the control
	function serialize(form) {
		var parts = [], els = form.elements, i, j, e, t;
		function add(n, v) { parts.push(encodeURIComponent(n) + "=" + encodeURIComponent(v)); }
		for (i = 0; i < els.length; i++) {
			e = els[i]; t = (e.type || "").toLowerCase();
			if (!e.name || e.disabled || /^(submit|button|image|reset|file)$/.test(t)) { continue; }
			if ((t === "checkbox" || t === "radio") && !e.checked) { continue; }
			if (t.indexOf("select") === 0) {
				for (j = 0; j < e.options.length; j++) { if (e.options[j].selected) { add(e.name, e.options[j].value); } }
			} else { add(e.name, e.value); }
		}
		return parts.join("&");
	}
	function find(doc, id, form) {
		return doc.getElementById(id) || (form.id ? doc.getElementById(form.id + ":" + id) : null);
	}
	input.smartRefresh = function (el) {
		var form = el.form, ids = attr(el, SR), xhr;
		if (!form || !ids) { return; }
		xhr = new XMLHttpRequest();
		xhr.open("POST", form.action, true);
		xhr.setRequestHeader("Content-Type", "application/x-www-form-urlencoded");
		xhr.onreadystatechange = function () {
			var doc, i, a, b, idl, states;
			if (xhr.readyState !== 4 || xhr.status !== 200) { return; }
			doc = new DOMParser().parseFromString(xhr.responseText, "text/html");
			idl = ids.split(/[\s,;]+/);
			for (i = 0; i < idl.length; i++) {
				a = idl[i] && find(document, idl[i], form);
				b = idl[i] && find(doc, idl[i], form);
				if (a && b) { a.parentNode.replaceChild(document.importNode(b, true), a); }
			}
			// the next post goes with the view state of the answer
			states = doc.getElementsByName("javax.faces.ViewState");
			if (states.length) {
				a = document.getElementsByName("javax.faces.ViewState");
				for (i = 0; i < a.length; i++) { a[i].value = states[0].value; }
			}
		};
		xhr.send(serialize(form));
	};

	// ---- date chooser popup calendar
	function parseDate(s) {
		return s && s.length === 8 ? new Date(+s.substring(0, 4), +s.substring(4, 6) - 1, +s.substring(6, 8)) : null;
	}
	function key(d) { return pad(d.getFullYear(), 4) + pad(d.getMonth() + 1, 2) + pad(d.getDate(), 2); }
	function format(d, mask, c) {
		return mask.replace(/'([^']*)'|y+|M+|d+|E+|H+|h+|m+|s+/g, function (t, lit) {
			var ch = t.charAt(0), n = t.length, m = d.getMonth();
			if (ch === "'") { return lit === "" ? "'" : lit; }
			if (ch === "y") { return n === 2 ? pad(d.getFullYear() % 100, 2) : pad(d.getFullYear(), n); }
			if (ch === "M") { return n >= 4 ? c.months[m] : n === 3 ? c.shortMonths[m] : pad(m + 1, n); }
			if (ch === "d") { return pad(d.getDate(), n); }
			if (ch === "E") { return n >= 4 ? c.longDays[d.getDay()] : c.shortDays[d.getDay()]; }
			return ch === "h" ? "12" : pad(0, n);
		});
	}
	function config(div) {
		var a = function (n) { return attr(div, n); };
		return {
			div: div, id: div.id, text: document.getElementById(div.id + "_v") || div.getElementsByTagName("input")[0],
			days: list(a("odl")), longDays: list(a("oldl")), shortDays: list(a("osdl")),
			months: list(a("oml")), shortMonths: list(a("osml")),
			fdow: (parseInt(a("ofdow"), 10) || 1) - 1, min: parseDate(a("omnd")), max: parseDate(a("omxd")),
			masks: (a("odem") || "yyyy-MM-dd").split(a("odems") || ";"),
			popupClass: a("odcCalendarPopup"), dayClass: a("odcCalendarDay"), hoverClass: a("ohcCalendarDay"),
			otherClass: a("odcncm"), selClass: a("oscCalendarDay"), offClass: a("odscCalendarDate"),
			headClass: a("ocssh"), dayHeadClass: a("ocssdh"), today: a("tdt"),
			header: a("osh") !== "false", dayHeader: a("osdh") !== "false"
		};
	}
	function allowed(c, d) { return !(c.min && d < c.min) && !(c.max && d > c.max); }
	function cell(tag, cls, style, text, extra) {
		return "<" + tag + (cls ? " class=\"" + cls + "\"" : "") + " style=\"" + style + "\"" + (extra || "") + ">" +
			String(text).replace(/&/g, "&amp;").replace(/</g, "&lt;") + "</" + tag + ">";
	}
	function draw(p) {
		var c = p.cfg, y = p.month.getFullYear(), m = p.month.getMonth(), sel = parseDate(attr(c.div, "osd")),
			d = new Date(y, m, 1), h = "<table style=\"border-collapse:collapse;font:12px sans-serif\">", i, k, cls, st, ok;
		d.setDate(1 - (d.getDay() - c.fdow + 7) % 7);
		if (c.header) {
			h += "<tr>" + cell("td", c.headClass, "cursor:pointer;padding:2px 4px", "\u00ab", " onav=\"-1\"") +
				cell("td", c.headClass, "text-align:center;font-weight:bold", (c.months[m] || m + 1) + " " + y, " colspan=\"5\"") +
				cell("td", c.headClass, "cursor:pointer;padding:2px 4px;text-align:right", "\u00bb", " onav=\"1\"") + "</tr>";
		}
		if (c.dayHeader) {
			h += "<tr>";
			for (i = 0; i < 7; i++) { h += cell("th", c.dayHeadClass, "padding:2px 4px;font-weight:normal", c.days[(i + c.fdow) % 7] || ""); }
			h += "</tr>";
		}
		for (k = 0; k < 6; k++) {
			h += "<tr>";
			for (i = 0; i < 7; i++, d.setDate(d.getDate() + 1)) {
				ok = allowed(c, d); cls = [c.dayClass]; st = "padding:2px 4px;text-align:right;";
				if (d.getMonth() !== m) { cls.push(c.otherClass); st += "color:#999;"; }
				if (sel && key(d) === key(sel)) { cls.push(c.selClass); st += "background:#36c;color:#fff;"; }
				if (!ok) { cls.push(c.offClass); st += "color:#ccc;"; } else { st += "cursor:pointer;"; }
				h += cell("td", cls.join(" "), st, d.getDate(), ok ? " odate=\"" + key(d) + "\"" : "");
			}
			h += "</tr>";
		}
		if (c.today) { h += "<tr>" + cell("td", c.headClass, "text-align:center;cursor:pointer;padding:2px", c.today, " colspan=\"7\" odate=\"today\"") + "</tr>"; }
		p.el.innerHTML = h + "</table>";
	}
	function close(p, e) {
		if (!raise(p.cfg.id, "popupClosing", e)) { return false; }
		if (p.el.parentNode) { p.el.parentNode.removeChild(p.el); }
		opened = null;
		raise(p.cfg.id, "popupClosed", e);
		return true;
	}
	function pick(p, d, e) {
		var c = p.cfg, ev;
		c.text.value = format(d, c.masks[0], c);
		c.div.setAttribute("osd", key(d));
		if (close(p, e)) {
			ev = document.createEvent("HTMLEvents");
			ev.initEvent("change", true, false);
			c.text.dispatchEvent(ev);
		}
	}
	function open(div, e) {
		var c = config(div), p, r, el;
		if (attr(div, "odsbld") === "true" || !raise(c.id, "popupOpening", e)) { return; }
		el = document.createElement("div");
		if (c.popupClass) { el.className = c.popupClass; }
		r = c.text.getBoundingClientRect();
		el.style.cssText = "position:absolute;z-index:10000;background:#fff;color:#000;border:1px solid #888;" +
			"padding:4px;font:12px sans-serif;left:" + (r.left + window.pageXOffset) + "px;top:" + (r.bottom + window.pageYOffset) + "px";
		p = { cfg: c, el: el, month: parseDate(attr(div, "osd")) || new Date() };
		p.month = new Date(p.month.getFullYear(), p.month.getMonth(), 1);
		draw(p);
		el.onclick = function (ev) {
			var t = targetOf(ev = ev || window.event), nav = attr(t, "onav"), v = attr(t, "odate"), today = new Date();
			ev.stopPropagation();
			if (nav) { p.month = new Date(p.month.getFullYear(), p.month.getMonth() + +nav, 1); draw(p); }
			else if (v === "today") { today = new Date(today.getFullYear(), today.getMonth(), today.getDate()); if (allowed(c, today)) { pick(p, today, ev); } }
			else if (v) { pick(p, parseDate(v), ev); }
		};
		el.onmouseover = el.onmouseout = function (ev) {
			var t = targetOf(ev = ev || window.event);
			if (!attr(t, "odate") || attr(t, "odate") === "today") { return; }
			if (c.hoverClass) { t.className = ev.type === "mouseover" ? t.className + " " + c.hoverClass : t.className.replace(" " + c.hoverClass, ""); }
			t.style.outline = ev.type === "mouseover" ? "1px solid #36c" : "";
		};
		document.body.appendChild(el);
		opened = p;
		raise(c.id, "popupOpened", e);
	}

	document.addEventListener("click", function (e) {
		var t = targetOf(e), same;
		if (attr(t, "oflg") === "owidcb") {
			e.preventDefault();
			same = opened && opened.cfg.div === t.parentNode;
			if (opened && !close(opened, e)) { return; }
			if (!same) { open(t.parentNode, e); }
		} else if (opened && !opened.el.contains(t)) {
			close(opened, e);
		}
	}, false);
	document.addEventListener("change", function (e) {
		if (attr(targetOf(e), SR)) { input.smartRefresh(targetOf(e)); }
	}, false);
})(ig.input);
