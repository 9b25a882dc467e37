<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>Percent input (JSP)</title></head>
  <body>
    <h1>Percent input (JSP)</h1>
    <h:form id="form">
      <li:inputPercent id="rate" value="#{exampleBean.rate}" locale="en_US" minimumNumber="0" maximumNumber="1">
        <li:inputPercentClientEvents onFocus="document.title='focus'" onChange="document.title='onChange'"/>
      </li:inputPercent>
      <p>Value: <h:outputText id="current" value="#{exampleBean.rate}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
