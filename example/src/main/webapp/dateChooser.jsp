<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>Date chooser (JSP)</title></head>
  <body>
    <h1>Date chooser (JSP)</h1>
    <h:form id="form">
      <li:dateChooser id="date" value="#{exampleBean.date}" minimumDate="2000-01-01" maximumDate="2099-12-31" firstDayOfWeek="2">
        <li:dateChooserClientEvents onFocus="document.title='focus'" popupOpened="document.title='popupOpened'"/>
      </li:dateChooser>
      <p>Value: <h:outputText id="current" value="#{exampleBean.date}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
