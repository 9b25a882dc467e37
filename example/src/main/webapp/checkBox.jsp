<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>Check box (JSP)</title></head>
  <body>
    <h1>Check box (JSP)</h1>
    <h:form id="form">
      <li:checkBox id="agree" checked="#{exampleBean.agreed}" label="I agree" smartRefreshIds="form:current">
        <li:checkBoxClientEvents onFocus="document.title='focus'" onChange="document.title='onChange'"/>
      </li:checkBox>
      <p>Value: <h:outputText id="current" value="#{exampleBean.agreed}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
