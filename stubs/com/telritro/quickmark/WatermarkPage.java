// Stands in for the HTML/JS page the watermark SDK bundles with QuickMarkView (not served): it defines
// the "marker" object the view drives (setURL/setApiKey/setTenant/setToken/start/stop/getVersion). start()
// asks the watermark service (the URL set, with the token) for the mark and draws it over the video, and
// reports back through the view's "player_interface" bridge.
package com.telritro.quickmark;

final class WatermarkPage {

    private WatermarkPage() {
    }

    static String getHtml() {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                + "<body style=\"margin:0;background:transparent\"><div id=\"mark\" style=\"position:absolute;"
                + "opacity:0.3;color:#fff;font:12px sans-serif\"></div><script>\n"
                + "var marker = (function () {\n"
                + " var s = {url: '', apiKey: '', tenant: '', token: ''}, timer = null;\n"
                + " function show(text) { document.getElementById('mark').textContent = text; }\n"
                + " function load() {\n"
                + "  var x = new XMLHttpRequest();\n"
                + "  x.open('GET', s.url + (s.url.indexOf('?') < 0 ? '?' : '&') + 'token=' + encodeURIComponent(s.token)\n"
                + "   + '&tenant=' + encodeURIComponent(s.tenant));\n"
                + "  x.setRequestHeader('X-Api-Key', s.apiKey);\n"
                + "  x.onload = function () {\n"
                + "   if (x.status != 200) { player_interface.error(x.status == 401 ? 1 : 4, x.responseText); return; }\n"
                + "   var m = JSON.parse(x.responseText); show(m.mark);\n"
                + "   timer = setTimeout(load, (m.period || 60) * 1000);\n"
                + "  };\n"
                + "  x.onerror = function () { player_interface.error(3, 'network'); };\n"
                + "  x.send();\n"
                + " }\n"
                + " return {\n"
                + "  getVersion: function () { return 'stand-in'; },\n"
                + "  setURL: function (v) { s.url = v; }, setApiKey: function (v) { s.apiKey = v; },\n"
                + "  setTenant: function (v) { s.tenant = v; }, setToken: function (v) { s.token = v; },\n"
                + "  start: function () { load(); player_interface.setStarted(true); },\n"
                + "  stop: function () { clearTimeout(timer); show(''); player_interface.setStarted(false); }\n"
                + " };\n"
                + "})();\n"
                + "</script></body></html>";
    }
}
