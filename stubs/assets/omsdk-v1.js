// Stand-in for the OMID service script (omsdk-v1.js) that the Open Measurement SDK ships for the
// app's assets; no registry serves it. The app injects it into an HTML ad (ScriptInjector) ahead of
// the ad's own page. It gives the page the session interface that verification scripts use: they
// register observers, and the events the app's native session sends are passed on to them.
(function (global) {
  if (global.omidSessionInterface) return;
  var observers = [];
  var events = [];
  global.omidSessionInterface = {
    registerSessionObserver: function (observer) {
      observers.push(observer);
      events.forEach(function (event) { observer(event); });
    }
  };
  global.omidBridge = {
    publish: function (type, data) {
      var event = { type: type, data: data || {}, timestamp: Date.now() };
      events.push(event);
      observers.forEach(function (observer) { observer(event); });
    }
  };
})(window);
