<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>Decimal input (JSP)</title></head>
  <body>
    <h1>Decimal input (JSP)</h1>
    <h:form id="form">
      <li:inputDecimal id="amount" value="#{exampleBean.amount}" locale="en_US" maximumFractionDigits="2" minimumNumber="0" maximumNumber="1000000">
        <li:inputDecimalClientEvents onFocus="document.title='focus'" onChange="document.title='onChange'"/>
      </li:inputDecimal>
      <p>Value: <h:outputText id="current" value="#{exampleBean.amount}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
